package com.cysatro.vrsitetour.activities;

import androidx.appcompat.app.AppCompatActivity;

import common.DialogHelper;
import common.FeatureState;
import common.PhotoHelper;

/**
 * Marker management of a floor; a floor-plan component fills its helpers.
 */
public class MarkerManagementActivity extends AppCompatActivity {
    DialogHelper dialogHelper;
    PhotoHelper photoHelper;
    FeatureState featureState;
    app.image.dao.Item floorSession;
    app.image.dao.Settings projectSession;
    app.image.dao.AppState sessionManager;
}
