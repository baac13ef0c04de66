/*
 * Supplies a UserInfoStore from the object pulled out of the a_2 given at construction. That
 * object is cast to SharedPrefsUserInfoStore, widened through FingerprintModule.asUserInfoStore
 * and passed through b_2.d. Any other type makes the cast throw ClassCastException.
 */
package fingerprint;

import um.b_2;
import um.c_2;
import un.a_2;

public final class UserInfoStoreFactory implements c_2 {
    private final a_2 sharedPrefsStoreProvider;

    public UserInfoStoreFactory(a_2 sharedPrefsStoreProvider) {
        this.sharedPrefsStoreProvider = sharedPrefsStoreProvider;
    }

    public static UserInfoStoreFactory create(a_2 provider) {
        return new UserInfoStoreFactory(provider);
    }

    public static UserInfoStore provideUserInfoStore(Object obj) {
        return (UserInfoStore)b_2.d(FingerprintModule.asUserInfoStore((SharedPrefsUserInfoStore)obj));
    }

    @Override
    public UserInfoStore get() {
        return provideUserInfoStore(this.sharedPrefsStoreProvider.get());
    }
}
