package app.dialogs;

import androidx.fragment.app.h_2;

/**
 * Positive and negative clicks are reported in addition to the general dialog action from
 * DialogCallback.
 */
public interface AlertMessageListener extends DialogCallback {

    void onPositiveClick(h_2 dialog);
    void onNegativeClick(h_2 dialog);

}
