package com.cysatro.sharing.views.activities;

import android.os.Bundle;

import app.projects.BaseSubmissionActivity;

/**
 * Submits the image to Autodesk.
 */
public class AutoDeskSubmissionAct extends BaseSubmissionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSourceInfo(null, "Autodesk", "autodesk");
        super.onCreate(savedInstanceState);
        setSourceText("Autodesk");
    }
}
