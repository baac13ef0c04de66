package app.auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    @Test
    public void digestIsUtf8Sha256InOneBase64Line() throws Exception {
        String digest = CryptoUtil.encodeBase64(CryptoUtil.sha256("password"));
        assertEquals("XohImNooBHFR0OVvjcYpJ3NgPQ1qq73WKhHvch0VQtg=", digest);
        // a non-ASCII name hashes as UTF-8
        assertEquals("JMKrZbetq34HC6BaAKPzrgdOKLi83VlzW3EH56U4pVE=", CryptoUtil.encodeBase64(CryptoUtil.sha256("José")));
    }
}
