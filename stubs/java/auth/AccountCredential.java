// Stand-in for the Google API client's GoogleAccountCredential (google-api-client-android; its tokens need Play
// services and Google's servers), under the code's name auth.AccountCredential. The account is one of this device's
// Google accounts (AccountManager, type com.google): a name that is not on the device selects none. The picker is
// Android's account chooser over those accounts; a test answers it with the account it sets.
package auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AccountCredential {
    public static final String ACCOUNT_TYPE = "com.google";

    private final Context context;
    public final List<String> scopes;
    private retry.RetryBackOff backOff;
    private Account selectedAccount;

    private AccountCredential(Context context, Collection<String> scopes) {
        this.context = context;
        this.scopes = new ArrayList<>(scopes);
    }

    public static AccountCredential create(Context context, Collection<String> scopes) {
        if (scopes == null || scopes.isEmpty()) throw new IllegalArgumentException("scopes");
        return new AccountCredential(context, scopes);
    }

    public AccountCredential setBackOff(retry.RetryBackOff backOff) {
        this.backOff = backOff;
        return this;
    }

    public AccountCredential setSelectedAccountName(String accountName) {
        selectedAccount = null;
        if (accountName != null) {
            for (Account account : AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE)) {
                if (account.name.equals(accountName)) selectedAccount = account;
            }
        }
        return this;
    }

    public String getSelectedAccountName() {
        return selectedAccount == null ? null : selectedAccount.name;
    }

    public Intent newChooseAccountIntent() {
        return AccountManager.newChooseAccountIntent(selectedAccount, null, new String[]{ACCOUNT_TYPE},
                null, null, null, null);
    }
}
