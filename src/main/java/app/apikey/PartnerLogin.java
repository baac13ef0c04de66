package app.apikey;

import data.MethodStatus;

/**
 * The partner sign-in addresses from the bootstrap directory; null for a partner it does not offer.
 */
public class PartnerLogin extends MethodStatus {

    public PartnerLogin(String procore, String plangrid, String autodesk) {
        super(procore, plangrid, autodesk);
    }
}
