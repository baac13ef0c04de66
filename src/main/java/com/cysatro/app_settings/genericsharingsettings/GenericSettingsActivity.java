/*
 * Settings screen that reads a serial key and three flags from its launch Intent, builds a
 * GenericSettingsPresenter through the factory if none exists yet, and attaches itself as the
 * view. The presenter later calls showLogoutMessage, which fills the list with a single Logout
 * row. Tapping that row posts to the logout URL, clears three partner sign-in flags and closes the
 * screen with result code 1432 through finishWithResult.
 */
package com.cysatro.app_settings.genericsharingsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

import base.BaseActivity;
import base.SettingsRepositoryImpl;

import com.cysatro.vrsitetour.application.App;

import contract.ActivityPreferenceStore;
import contract.GenericSettingsContract;
import contract.GenericSettingsView;

public class GenericSettingsActivity extends BaseActivity implements GenericSettingsView {
    private boolean serverIsSolstice;
    private boolean serverIsEcUser;
    private boolean isValidApi;

    /**
     * The extra keys written here must match the ones onCreate reads back; a key that is renamed
     * on one side only falls back to null or false.
     */
    public static Intent createIntent(Context context, String serialKey, boolean isSolstice, boolean isEcUser, boolean isValidApi) {
        Intent intent = new Intent(context, (Class<?>) GenericSettingsActivity.class);
        intent.putExtra("server_serial_key", serialKey);
        intent.putExtra("server_is_solstice", isSolstice);
        intent.putExtra("server_is_ecuser", isEcUser);
        intent.putExtra("is_valid_api", isValidApi);
        return intent;
    }

    @Override // base.BaseActivity
    protected GenericSettingsView createPresenter() {
        // Returns the activity itself; the presenter actually used is built in onCreate.
        return this;
    }

    /** Shows the logout row; tapping it calls the account's logout and forgets the partner sign-ins. */
    @Override // contract.GenericSettingsView
    public void showLogoutMessage(String logoutUrl) {
        ((TextView) this.titleView).setText("Control Center 8 Settings");
        ((ListView) this.listView).setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"Logout"}));
        ((ListView) this.listView).setOnItemClickListener((parent, row, position, id) -> {
            // The empty handlers discard both the response and any error, and the lines below run
            // at once without waiting for the request.
            App.getInstance().getComponent().getApiService().post(app.api.ApiService.Request.forUrl(logoutUrl)).subscribe(result -> { }, error -> { });
            app.session.PartnerSession session = app.session.AccountHolder.getAccount().getSession();
            session.setAutodeskLoggedIn(false);
            session.setPlanGridLoggedIn(false);
            session.setProcoreLoggedIn(false);
            // The row tap ends through the same path as the presenter's close action, so the
            // caller sees one result code in both cases.
            finishWithResult();
        });
    }

    @Override // contract.GenericSettingsView
    public void finishWithResult() {
        // The caller can test for result code 1432 to learn that this screen closed through logout
        // or close.
        setResult(1432, new Intent());
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without an Intent the serial key stays null and all three flags stay false, since the
        // two fields not reset here default to false.
        String stringExtra = null;
        this.serverIsSolstice = false;
        Intent intent = getIntent();
        if (intent != null) {
            stringExtra = intent.getStringExtra("server_serial_key");
            this.serverIsSolstice = intent.getBooleanExtra("server_is_solstice", false);
            this.serverIsEcUser = intent.getBooleanExtra("server_is_ecuser", false);
            this.isValidApi = intent.getBooleanExtra("is_valid_api", false);
        }
        // A presenter that already exists is kept, so the factory runs only when none is set.
        if (this.presenter == null) {
            this.presenter = new GenericSettingsPresenterFactory(App.getInstance().getComponent().getApiKeys(), new ActivityPreferenceStore(this), new SettingsRepositoryImpl(App.getInstance().getComponent().getSettingsStore())).createPresenter(stringExtra, this.serverIsSolstice, this.serverIsEcUser, this.isValidApi);
        }
        ((GenericSettingsContract) this.presenter).attachView(this);
        // Runs after attachView, so any hook it triggers already has a view to talk to.
        onPresenterAttached();
    }

    @Override // base.BaseActivity
    protected Class getPresenterClass() {
        return GenericSettingsContract.class;
    }

    @Override // base.BaseActivity
    protected void initViews() {
        // The layout must be inflated before the findViewById lookups below, or they return null.
        setContentView(LayoutIds.activity_generic_settings);
        this.listView = (ListView) findViewById(ResourceIds.settings_list);
        this.titleView = (TextView) findViewById(ResourceIds.title_text);
        this.subtitleView = (TextView) findViewById(ResourceIds.subtitle_text);
        this.footerView = findViewById(ResourceIds.footer_view);
    }
}
