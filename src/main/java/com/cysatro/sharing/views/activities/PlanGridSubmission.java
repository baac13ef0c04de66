package com.cysatro.sharing.views.activities;

import android.os.Bundle;

import app.projects.BaseSubmissionActivity;

/**
 * Submits the image to PlanGrid.
 */
public class PlanGridSubmission extends BaseSubmissionActivity {
    public static final int SUBMISSION_CODE_DEFAULT = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSourceInfo(null, "PlanGrid", "plangrid");
        super.onCreate(savedInstanceState);
        setSourceText("PlanGrid");
    }
}
