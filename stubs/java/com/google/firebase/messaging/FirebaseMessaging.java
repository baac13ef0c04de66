// Stand-in for Firebase Cloud Messaging (it needs Google's servers and a registered app): the registration token
// is made on this device, at random, once, and kept for the life of the process; getToken answers it through a
// real Task (play-services-tasks), under the code's task name rg.i_2.
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final SecureRandom RANDOM = new SecureRandom();
    private String token;

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public rg.i_2<String> getToken() {
        synchronized (this) {
            if (token == null) token = random(16) + ":" + random(105);
        }
        return new rg.i_2<>(Tasks.forResult(token));
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
