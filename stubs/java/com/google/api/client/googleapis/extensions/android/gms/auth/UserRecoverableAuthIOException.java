// Stand-in for the Google API client's UserRecoverableAuthIOException (google-api-client-android; its sign-in
// needs Play services and Google's servers): an I/O failure the user can fix through the screen its intent starts.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import java.io.IOException;

public class UserRecoverableAuthIOException extends IOException {
    private final Intent intent;

    public UserRecoverableAuthIOException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public final Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
