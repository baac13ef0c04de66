package com.cysatro.sharing.views.activities;

import android.os.Bundle;

import app.api.ApiResult;
import app.dialog2.LoadingDialog;
import app.dialog2.PromptDialogFragment;
import app.projects.BaseSubmissionActivity;
import app.util.LogLabels;

/**
 * A submission screen of one partner: it names the partner and shows what the partner answers.
 */
abstract class PartnerSubmission extends BaseSubmissionActivity {
    private final String label;

    PartnerSubmission(String label) {
        this.label = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSourceInfo(null, label, label.toLowerCase());
        super.onCreate(savedInstanceState);
        setSourceText(label);
    }

    /** The submission's answer: its created message in the prompt (open it at the partner, or a new submission), or an error. */
    @Override
    public void showResult(ApiResult result) {
        LoadingDialog.Companion.dismiss();
        if (!result.isSuccess()) {
            showToast(this, "Something went wrong");
            return;
        }
        setResult(RESULT_OK);
        new PromptDialogFragment(this, LogLabels.getCreatedMessage(toolKey)).show(getSupportFragmentManager(), "PromptDialog");
    }

    /** The refreshed sign-in payload: its projects are read again. */
    @Override
    public void showDetails(ApiResult result) {
        if (result.isSuccess() && result.getData() != null) {
            presenter.setResponseJson(result.getData().toString());
        }
        presenter.reload();
    }

    @Override
    public void hideProgress() {
    }
}
