package com.cysatro.vrsitetour.activities.floor_plan_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The floor-plan map screen: the plan on the map with its markers, opened from the floor list (request 5001).
 */
public class FloorPlanMapActivity extends AppCompatActivity {

    public static final String EXTRA_CONNECTED_TO_360 = "connected_to_360_key";

    protected boolean connectedTo360;

    public static Intent createIntent(Context context, boolean connectedTo360) {
        Intent intent = new Intent(context, FloorPlanMapActivity.class);
        intent.putExtra(EXTRA_CONNECTED_TO_360, connectedTo360);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectedTo360 = getIntent().getBooleanExtra(EXTRA_CONNECTED_TO_360, false);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CONNECTED_TO_360, connectedTo360));
        super.onBackPressed();
    }
}
