/*
 * Shows a one-entry list, Unsynced Items. Choosing that entry opens the SyncItemList activity and
 * dismisses the dialog. The dialog needs no host interface, because the entry starts its own
 * activity.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.SyncItemList;

public class SyncDialog extends androidx.fragment.app.DialogFragment {
    private String[] items={"Unsynced Items"};

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which){
                    case 0:
                        // The activity is started before dismiss, while the fragment is still
                        // attached and getContext still returns its context.
                        Intent intent=new Intent(getContext(), SyncItemList.class);
                        startActivity(intent);
                        dismiss();
                        break;
                    case 1:
                        break;
                }

            }
        });
        return builder.create();
    }
}
