/*
 * Shows the plug-in installation help as a vertical list: a text row first, then one instruction
 * image chosen by whether the device counts as a tablet.
 */
package com.cysatro.vrsitetour.activities.plugin_help_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.ArrayList;
import java.util.List;

public class PluginHelpActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    public static Intent createIntent(Context context) {
        return new Intent(context, PluginHelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_help_activity);
        recyclerView
                = findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Starts as true, so if the isTablet resource can't be read the tablet image is shown; the
        // exception is only printed.
        boolean isTablet = true;
        try {
            isTablet = getResources().getBoolean(R.bool.isTablet);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<HelpItem> items = new ArrayList<>();
        // Added first, so the text row sits above the image in the list.
        items.add(new HelpItem());

        if (isTablet) {
            items.add(new HelpItem(R.drawable.plugin_theta_help_tablet));
        } else {
            items.add(new HelpItem(R.drawable.plugin_theta_help_phone));
        }

        // The adapter keeps this list as given; nothing here changes it afterwards.
        HelpAdapter helpAdapter
                = new HelpAdapter(this, items);

        recyclerView.setAdapter(helpAdapter);
    }
}
