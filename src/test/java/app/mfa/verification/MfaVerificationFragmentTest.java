package app.mfa.verification;

import static com.cysatro.vrsitetour.testing.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cysatro.multifactorauthorization.MultiFactorAuthorizationActivity;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.application.App;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiResult;
import app.api.ApiService;
import app.api.ServerSettings;
import standin.server.AccountServer;

/** The login's second factor: password, the account's number, then the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class MfaVerificationFragmentTest {
    private static AccountServer server;

    @BeforeClass
    public static void startServer() {
        server = AccountServer.start();
        ServerSettings.set(server.url(), server.appToken(), server.base() + "/privacy");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ServerSettings.set(null, null, null);
    }

    @Test
    public void loginCodeIsCheckedAndTheRightOneFinishesWithOk() throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("Username", "mia");
        form.put("Password", "Birch#2024c");
        ApiResult login = (ApiResult) App.getInstance().getComponent().getApiService().post(new ApiService.Request.RequestBuilder()
                .setUrl(server.base() + "/login").setData(ApiService.ResponseData.fromParams(form)).build()).blockingGet();
        String encryptedId = ((JSONObject) login.getData()).getString("id");

        Intent intent = new Intent(App.getInstance(), MultiFactorAuthorizationActivity.class)
                .putExtra("fragment_state", 1).putExtra("encryptedId", encryptedId).putExtra("FROM_LOGIN", true)
                .putExtra("username", "mia").putExtra("mobile_number_from_decrypt", "+15550000003");
        Activity activity = Robolectric.buildActivity(MultiFactorAuthorizationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("mia", ((EditText) activity.findViewById(R.id.username_input)).getText().toString());
        ((EditText) activity.findViewById(R.id.password_input)).setText("Birch#2024c");
        activity.findViewById(R.id.next_btn).performClick();
        ShadowLooper.idleMainLooper();

        // the phone step sends the login's code
        activity.findViewById(R.id.next_btn).performClick();
        await(() -> activity.getString(R.string.verify).equals(((TextView) activity.findViewById(R.id.btn_text)).getText().toString()));
        String code = server.lastCode("+15550000003");
        assertNotNull(code);

        EditText codeField = activity.findViewById(R.id.mobile_input);
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.next_btn).performClick();
        await(() -> ((EditText) activity.findViewById(R.id.mobile_input)).getError() != null);
        assertEquals("Incorrect code/unable to verify code.", ((EditText) activity.findViewById(R.id.mobile_input)).getError().toString());

        ((EditText) activity.findViewById(R.id.mobile_input)).setText(code);
        activity.findViewById(R.id.next_btn).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void settingsSwitchTurnsMfaOnWithTheCodeSentToTheNewNumber() throws Exception {
        Intent intent = new Intent(App.getInstance(), MultiFactorAuthorizationActivity.class)
                .putExtra("fragment_state", 1).putExtra("username", "ann").putExtra("enabledOrDisabled", false);
        Activity activity = Robolectric.buildActivity(MultiFactorAuthorizationActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.password_input)).setText("Site#2024a");
        activity.findViewById(R.id.next_btn).performClick();
        await(() -> activity.getString(R.string.send_code).equals(((TextView) activity.findViewById(R.id.btn_text)).getText().toString()));

        ((EditText) activity.findViewById(R.id.mobile_input)).setText("5550000011");
        activity.findViewById(R.id.next_btn).performClick();
        await(() -> activity.getString(R.string.verify).equals(((TextView) activity.findViewById(R.id.btn_text)).getText().toString()));
        ((EditText) activity.findViewById(R.id.mobile_input)).setText(server.lastCode("5550000011"));
        activity.findViewById(R.id.next_btn).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("SharedPrefFile", 0).getBoolean("enabledMultiFactor", false));
    }
}
