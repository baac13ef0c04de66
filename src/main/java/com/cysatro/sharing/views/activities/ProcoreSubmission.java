package com.cysatro.sharing.views.activities;

/**
 * Submits the image to Procore.
 */
public class ProcoreSubmission extends PartnerSubmission {
    public ProcoreSubmission() {
        super("Procore");
    }
}
