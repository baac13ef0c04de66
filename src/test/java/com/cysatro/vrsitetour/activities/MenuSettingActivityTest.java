package com.cysatro.vrsitetour.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingActivityTest {

    @Test
    public void helpListsTheTopicsAndOpensOneOnItsDetailPage() {
        MenuSettingActivity activity = Robolectric.buildActivity(MenuSettingActivity.class,
                MenuSettingActivity.createIntent(RuntimeEnvironment.getApplication(), "help_fragment", null)).setup().get();
        RecyclerView projects = activity.findViewById(R.id.projects_rv);
        projects.measure(0, 0);
        projects.layout(0, 0, 1000, 4000);
        assertEquals(6, projects.getAdapter().getItemCount());
        TextView topic = projects.getChildAt(0).findViewById(R.id.help_menu_tv);
        assertEquals("New Project", topic.getText().toString());

        projects.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("New Project", ((TextView) activity.findViewById(R.id.header_tv)).getText().toString());
        assertEquals(activity.getString(R.string.new_project_help_description),
                ((TextView) activity.findViewById(R.id.description_tv)).getText().toString());
        assertEquals("New Project", ((Toolbar) activity.findViewById(R.id.toolbarDashBoard)).getTitle().toString());
    }
}
