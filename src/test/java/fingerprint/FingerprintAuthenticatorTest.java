package fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.cysatro.vrsitetour.application.App;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;

/** Sign-in credentials are stored encrypted behind a fingerprint and come back only with a matching one. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintAuthenticatorTest {
    @Test
    public void credentialsRoundTripThroughTheFingerprintKey() {
        shadowOf(App.getInstance().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager scanner = Shadow.extract(App.getInstance().getSystemService(FingerprintManager.class));
        scanner.setIsHardwareDetected(true);
        scanner.setDefaultFingerprints(1);
        FingerprintAuthenticator authenticator = App.getInstance().getAppComponent().getFingerprintComponent().getAuthenticator();
        assertEquals(FingerprintAvailability.FINGERPRINT_SCANNER_ENABLED, authenticator.getAvailability());

        TestObserver<Object> store = authenticator.authenticate(Credentials.create("mia", "Birch#2024c")).test();
        scanner.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        FingerprintResult stored = (FingerprintResult) store.values().get(0);
        assertTrue(stored.isSuccess());
        assertTrue(authenticator.hasStoredCredentials());
        assertNotEquals("Birch#2024c", stored.getCredentials().getEncryptedPassword());

        TestObserver<Object> wrongFinger = authenticator.authenticateWithStoredCredentials().test();
        scanner.authenticationFails();
        ShadowLooper.idleMainLooper();
        FingerprintResult refused = (FingerprintResult) wrongFinger.values().get(0);
        assertFalse(refused.isSuccess());
        assertEquals("Fingerprint not recognized. Try again.", refused.getMessage());
        authenticator.cancel();

        TestObserver<Object> login = authenticator.authenticateWithStoredCredentials().test();
        scanner.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        FingerprintResult opened = (FingerprintResult) login.values().get(0);
        assertTrue(opened.isSuccess());
        assertEquals("mia", opened.getCredentials().getUsername());
        assertEquals("Birch#2024c", opened.getCredentials().getEncryptedPassword());
    }
}
