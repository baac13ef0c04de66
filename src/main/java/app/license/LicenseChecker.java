/*
 * Checks a company name and license code against the stored profile for that company. verify puts
 * the synchronous check inside a Callable handed to s_2.r, with LicenseResult.INVALID passed to x,
 * so nothing is checked until call() runs. The trimmed code is hashed with SHA-256, and that text
 * is compared with the profile's settings string.
 */
package app.license;

import app.image.dao.UserProfile2;
import app.lookup.ObjectLookup;
import app.result.LicenseResult;
import app.validation.LicenseVerifier;

import java.util.concurrent.Callable;

import vm.s_2;

public class LicenseChecker implements LicenseVerifier {

    private final ObjectLookup licenseStore;

    LicenseChecker(ObjectLookup licenseStore) {
        this.licenseStore = licenseStore;
    }

    @Override
    public s_2<LicenseResult> verify(final String companyName, final String licenseCode) {
        return s_2.r(new Callable<LicenseResult>() {
            @Override
            public LicenseResult call() {
                return checkLicenseCode(companyName, licenseCode);
            }
        }).x(LicenseResult.INVALID);
    }

    /**
     * Null and empty are tested before trimming, so a whitespace-only value passes here and is
     * then looked up or hashed as an empty string.
     */
    private LicenseResult checkLicenseCode(final String name, final String code) {
        if (name == null || name.isEmpty() ||
                code == null || code.isEmpty()) {
            return LicenseResult.INVALID;
        }

        final String companyName = name.trim();
        final String licenseCode = code.trim();

        // The name is matched case-insensitively, and any non-empty code is accepted for it
        // without a store lookup.
        if (companyName.equalsIgnoreCase("Demo")) {
            return LicenseResult.DEMO;
        }

        final UserProfile2 userProfile = licenseStore.lookupByName(companyName);

        // Unknown company name
        if (userProfile == null || userProfile.getSettings() == null || userProfile.getSettings().isEmpty()) {
            return LicenseResult.COMPANY_NOT_FOUND;
        }

        // Stays null if hashing throws; the exception is only printed, and the check then falls
        // through to INVALID.
        String calculatedCode = null;
        try {
            byte[] sha256 = Hashes.sha256(licenseCode);
            calculatedCode = Hashes.toHex(sha256);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the license code equals the client settings this is a success !
        if ((calculatedCode != null) && calculatedCode.equals(userProfile.getSettings())) {
            // Changes the stored profile object itself before it goes into the result.
            userProfile.setDemo(false);

            return new LicenseResult.Builder()
                    .setValid(true)
                    .setDemo(false)
                    .setProfile(userProfile)
                    .setMessage("")
                    .build();
        }

        //Company name looks good but the license code is wrong
        return LicenseResult.INVALID;
    }
}
