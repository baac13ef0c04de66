package app.session;

/**
 * The partner sign-in state of the account: the partners' login pages (kept in the store) and
 * whether each partner is signed in.
 */
public class PartnerSession {
    static boolean autodesk, planGrid, procore;
    private final SettingsStore store;

    PartnerSession(SettingsStore store) {
        this.store = store;
    }

    public String getAutodeskUrl() { return store.getAutodeskLoginUrl(); }
    public String getPlanGridUrl() { return store.getPlanGridLoginUrl(); }
    public String getProcoreUrl() { return store.getProcoreLoginUrl(); }
    public boolean isAutodeskLoggedIn() { return autodesk; }
    public boolean isPlanGridLoggedIn() { return planGrid; }
    public boolean isProcoreLoggedIn() { return procore; }
    public void setAutodeskLoggedIn(boolean on) { autodesk = on; }
    public void setPlanGridLoggedIn(boolean on) { planGrid = on; }
    public void setProcoreLoggedIn(boolean on) { procore = on; }

    /** The login pages are read from the store on each call, so there is nothing to reload. */
    public void refresh() {
    }
}
