package app.license;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.image.dao.UserProfile2;
import app.result.LicenseResult;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckerTest {
    @Test
    public void codeIsCheckedAgainstTheStoredCompanyProfile() throws Exception {
        // the stored profile keeps the hex SHA-256 of the company's code
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("ACME-7731-X".getBytes(StandardCharsets.UTF_8));
        UserProfile2 acme = new UserProfile2();
        acme.setSettings(String.format("%064x", new BigInteger(1, digest)));
        LicenseChecker checker = LicenseCheckerFactory.create(() -> name -> "Acme Builders".equals(name) ? acme : null).get();

        LicenseResult valid = checker.verify(" Acme Builders", "ACME-7731-X ").blockingGet();
        assertTrue(valid.isValid());
        assertSame(acme, valid.getProfile());
        assertSame(LicenseResult.INVALID, checker.verify("Acme Builders", "ACME-7731-Y").blockingGet());
        assertSame(LicenseResult.COMPANY_NOT_FOUND, checker.verify("Nobody Ltd", "ACME-7731-X").blockingGet());
        assertSame(LicenseResult.DEMO, checker.verify("demo", "any code").blockingGet());
    }
}
