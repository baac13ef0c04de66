/*
 * Host callback for the password dialog's OK result; dismissals arrive through DialogCallback.
 */
package app.dialog3;

import app.dialogs.DialogCallback;

public interface PasswordListener extends DialogCallback {

    void onPasswordEntered(String password, boolean rememberPassword);
}
