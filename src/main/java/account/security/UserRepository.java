package account.security;

import vm.Completable;
import vm.Observable;
import vm.Single;

public interface UserRepository {

    Observable observeUser();

    Completable logout();

    /**
     * The string argument is the account password, sent to confirm deletion.
     */
    Single deleteAccount(String str);

    Single changePassword(String str, String str2, String str3);

}
