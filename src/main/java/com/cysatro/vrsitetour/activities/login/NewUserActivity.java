/*
 * Shows a welcome screen for a new user, set up from the "newuserbundle" extra. With "startdialog"
 * true, the logo, title and description are hidden and the title and message appear in an info
 * dialog; otherwise the message is shown as HTML in the description text. Continue opens the login
 * screen and finishes every activity below it in the task.
 */
package com.cysatro.vrsitetour.activities.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatro.sitemapcamcontrolcenter.R;

import qb.InfoDialogFragment;

public class NewUserActivity extends AppCompatActivity {

    private boolean startDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_user_login);
        makeStatusBarTransparent();
        ImageView vrLogo = findViewById(R.id.vr_logo);
        TextView descriptionTV = findViewById(R.id.description_tv);
        TextView titleTV = findViewById(R.id.title_tv);
        Bundle bundle = getIntent().getBundleExtra("newuserbundle");
        // The bundle extra is required; getBundleExtra returns null when it is absent, and this
        // read would then throw.
        startDialog = bundle.getBoolean("startdialog");

        if (startDialog) {

            vrLogo.setVisibility(View.GONE);
            descriptionTV.setVisibility(View.GONE);
            titleTV.setVisibility(View.GONE);
            String newUserTitle = bundle.getString("newusertitle");
            String newuserPrimaryMessage = bundle.getString("newuserprimarymessage");

            InfoDialogFragment
                    .newInstance(newUserTitle, newuserPrimaryMessage)
                    .show(getSupportFragmentManager(), "");
        } else {
            String newuserPrimaryMessage = bundle.getString("newuserprimarymessage");
            // The message is rendered as HTML, so tags such as bold or line breaks in it become
            // formatting.
            descriptionTV.setText(Html.fromHtml(newuserPrimaryMessage));
        }

        final ImageButton button = findViewById(R.id.button_continue);
        button.setOnClickListener(this::onContinueClicked);
    }

    private void makeStatusBarTransparent() {
        View decorView = getWindow().getDecorView();

        // Lets the layout draw under the status bar, which the next step makes transparent.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void onContinueClicked(View view) {
        // take the user back to the login screen
        Intent intent = new Intent(this, VrLoginActivity.class);
        startActivity(intent);
        // finishAffinity closes this and the activities beneath it in the task, so back cannot
        // return to them from the login screen.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
