package com.cysatro.sharing.views.activities;

import android.os.Bundle;

import app.projects.BaseSubmissionActivity;

/**
 * Submits the image to Procore.
 */
public class ProcoreSubmission extends BaseSubmissionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSourceInfo(null, "Procore", "procore");
        super.onCreate(savedInstanceState);
        setSourceText("Procore");
    }
}
