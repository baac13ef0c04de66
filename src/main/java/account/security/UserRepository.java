/*
 * Contract for the account settings data: observing the user, logging out, deleting the account
 * and changing the password, each returned as a reactive type.
 */
package account.security;

import vm.Completable;
import vm.Observable;
import vm.Single;

public interface UserRepository {

    Observable<UserData> observeUser();

    Completable logout();

    Single<app.api.ApiResult> deleteAccount(String str);

    Single<Object> changePassword(String str, String str2, String str3);

}
