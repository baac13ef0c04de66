package com.cysatro.sharing.views.activities;

/**
 * Submits the image to PlanGrid.
 */
public class PlanGridSubmission extends PartnerSubmission {
    public static final int SUBMISSION_CODE_DEFAULT = 200;

    public PlanGridSubmission() {
        super("PlanGrid");
    }
}
