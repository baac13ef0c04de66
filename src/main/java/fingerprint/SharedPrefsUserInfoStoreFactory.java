/*
 * Supplies a SharedPrefsUserInfoStore by casting the object from the a_2 given at construction to
 * a Context and wrapping it. Each get() call constructs a new store, but all of them use the same
 * preferences file.
 */
package fingerprint;

import android.content.Context;
import um.c_2;
import un.a_2;

public final class SharedPrefsUserInfoStoreFactory implements c_2 {
    private final a_2 contextProvider;

    public SharedPrefsUserInfoStoreFactory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPrefsUserInfoStoreFactory create(a_2 provider) {
        return new SharedPrefsUserInfoStoreFactory(provider);
    }

    public static SharedPrefsUserInfoStore provideSharedPrefsStore(Context context) {
        return new SharedPrefsUserInfoStore(context);
    }

    @Override
    public SharedPrefsUserInfoStore get() {
        return provideSharedPrefsStore((Context)this.contextProvider.get());
    }
}
