package com.cysatro.multifactorauthorization;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cysatro.sitemapcamcontrolcenter.R;

/**
 * Hosts the MFA steps: the login screen and the account settings start it with the fragment's
 * extras (fragment_state, encryptedId, FROM_LOGIN, username, mobile_number_from_decrypt,
 * enabledOrDisabled, UPDATE_MOBILE_NUMBER), which become the first step's arguments; the steps
 * set RESULT_OK and finish it.
 */
public class MultiFactorAuthorizationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_setting_activity);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), app.mfa.verification.MfaVerificationFragment.class.getName());
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
