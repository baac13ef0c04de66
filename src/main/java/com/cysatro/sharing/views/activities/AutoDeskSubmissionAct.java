package com.cysatro.sharing.views.activities;

/**
 * Submits the image to Autodesk.
 */
public class AutoDeskSubmissionAct extends PartnerSubmission {
    public AutoDeskSubmissionAct() {
        super("Autodesk");
    }
}
