package app.session;

/**
 * The process-wide signed-in account; the share menu sets it when it is built.
 */
public final class AccountHolder {
    private static UserAccount account;

    private AccountHolder() {
    }

    public static void setAccount(UserAccount userAccount) {
        account = userAccount;
    }

    public static UserAccount getAccount() {
        return account;
    }
}
