package app.apikey;

/**
 * The partner sign-in addresses from the bootstrap directory; null for a partner it does not offer.
 */
public class PartnerLogin {
    private final String procore;
    private final String plangrid;
    private final String autodesk;

    public PartnerLogin(String procore, String plangrid, String autodesk) {
        this.procore = procore;
        this.plangrid = plangrid;
        this.autodesk = autodesk;
    }
}
