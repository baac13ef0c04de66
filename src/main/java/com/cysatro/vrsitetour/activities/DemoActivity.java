package com.cysatro.vrsitetour.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.navigation.MessageDialogFragment;

/**
 * The demo entry of the VR settings screen: shows the end-of-demo message that the demo account
 * ("demo") is shown elsewhere. Closing the message ends the screen.
 */
public class DemoActivity extends AppCompatActivity implements MessageDialogFragment.DismissListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageDialogFragment.showMessageDialog(this, getString(R.string.end_of_demo_message));
    }

    @Override
    public void onDismissed() {
        finish();
    }
}
