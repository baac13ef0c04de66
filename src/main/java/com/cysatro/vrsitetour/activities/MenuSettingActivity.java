package com.cysatro.vrsitetour.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.Map;

/**
 * Hosts one settings screen, chosen by its fragment tag, in R.id.fragment_container under the
 * dashboard toolbar; the extras travel on as the fragment's arguments.
 */
public class MenuSettingActivity extends AppCompatActivity {
    private static final String FRAGMENT_TAG = "fragment_tag";

    private static final Map<String, Class<? extends Fragment>> SCREENS = Map.of(
            "user_setting_fragment", account.security.UserSettingFragment.class,
            "camera_settings_fragment", app.camera.CameraSettingFragment.class,
            "advanced_features_fragment", app.camera.AdvancedFeaturesFragment.class,
            "help_fragment", app.camera.HelpMenuFragment.class,
            "help_details_fragment", app.camera.HelpDetailsFragment.class);

    public static Intent createIntent(Context context, String tag, Bundle bundle) {
        Intent intent = new Intent(context, MenuSettingActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent.putExtra(FRAGMENT_TAG, tag);
    }

    public static void launch(Activity activity, String tag) {
        start(activity, tag);
    }

    public static void launchWithBundle(Activity activity, String tag, Bundle bundle) {
        activity.startActivity(createIntent(activity, tag, bundle));
    }

    public static void start(Context context, String tag) {
        context.startActivity(createIntent(context, tag, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_setting_activity);
        Toolbar toolbar = findViewById(R.id.toolbarDashBoard);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        if (savedInstanceState == null) {
            String tag = getIntent().getStringExtra(FRAGMENT_TAG);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), SCREENS.get(tag).getName());
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
        }
    }

    public void setToolbarTitle(String title) {
        ((Toolbar) findViewById(R.id.toolbarDashBoard)).setTitle(title);
    }
}
