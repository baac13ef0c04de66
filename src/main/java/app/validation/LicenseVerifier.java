package app.validation;

import app.result.LicenseResult;
import vm.s_2;

/**
 * Checks a company's licence code.
 */
public interface LicenseVerifier {
    s_2<LicenseResult> verify(String company, String code);
}
