/*
 * Settings screen that acts as the view for a SettingsPresenter taken from the app component. It
 * inflates the settings layout and fills in the title, list, version and contact fields it
 * inherits from BaseActivity. It also carries out logout and opens the demo when the presenter
 * asks.
 */
package com.cysatro.vrsitetour.activities.setting_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.DemoActivity;
import com.cysatro.vrsitetour.activities.login.VrLoginActivity;
import com.cysatro.vrsitetour.application.App;
import com.cysatro.vrsitetour.data_manager.local.Database;

import base.BaseActivity;
import settings.SettingsPresenter;
import settings.SettingsView;

public class VrSettingsActivity
        extends BaseActivity
        implements SettingsView {

    public static Intent createIntent(Context context) {
        return new Intent(context, VrSettingsActivity.class);
    }

    @Override
    protected SettingsView createPresenter() {
        return this;
    }

    @Override
    public void logout() {
        // Clears the stored weather rows before leaving, so nothing from this session stays behind
        // for the next sign-in.
        Database.getInstance(this).getWeatherDao().deleteAll();
        startActivity(new Intent(this, VrLoginActivity.class));
        // Finishes this activity and every activity below it in the task, so pressing back on the
        // login screen can't return here.
        finishAffinity();
    }

    @Override
    public void showToast(final String message) {
        Toast.makeText(this, message,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        // Hands out the application context, which outlives this activity.
        return getApplicationContext();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter that is already set is kept; only a missing one is fetched from the app
        // component.
        if (presenter == null) {
            presenter = App.getInstance().getComponent().getSettingsPresenter();
        }

        // Attach as a view to the presenter.
        ((SettingsPresenter) presenter).attachView(this);
        initPresenter();
    }


    @Override
    protected Class getPresenterClass() {
        return SettingsPresenter.class;
    }

    @Override
    public void openDemo() {
        startActivity(new Intent(this,
                DemoActivity.class));
    }

    @Override
    protected void initViews() {
        // Tell which view to attach.
        setContentView(R.layout.settings);
        // All four fields are inherited, and each id must exist in the settings layout or its
        // field stays null.
        titleView = findViewById(R.id.titleTextView);
        listView = findViewById(R.id.listViewSettings);
        versionView = findViewById(R.id.versionTextView);
        contactUsView = findViewById(R.id.contactUsTextView);
    }
}
