package app.license;

import static org.junit.Assert.assertSame;

import app.database.SmcDbHelper;
import app.result.LicenseResult;

import com.cysatro.vrsitetour.application.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckerTest {
    @Test
    public void codeIsCheckedAgainstTheStoredCompanyProfile() {
        // the graph's checker looks the company up in the app's database; no valid code is made
        SmcDbHelper.create(App.getInstance()).getWritableDatabase().execSQL(
                "INSERT INTO users (user_name, temp_setting) VALUES (?, ?)", new Object[] {"Acme Builders", "ff"});
        LicenseChecker checker = App.getInstance().getApplicationGraph().licenseChecker();

        assertSame(LicenseResult.INVALID, checker.verify("Acme Builders", "ACME-7731-Y").blockingGet());
        assertSame(LicenseResult.INVALID, checker.verify("Acme Builders", "").blockingGet());
        assertSame(LicenseResult.COMPANY_NOT_FOUND, checker.verify("Nobody Ltd", "ACME-7731-X").blockingGet());
        assertSame(LicenseResult.DEMO, checker.verify("demo", "any code").blockingGet());
    }
}
