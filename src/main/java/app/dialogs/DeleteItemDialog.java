/*
 * Shows a one-entry list whose only entry, Delete Item, opens a second confirmation with Cancel
 * and Ok buttons. The confirmation is built by reusing the same builder inside the list click.
 * Only Ok reaches the host, through ItemDeleteListener.onDeleteConfirmed, so the host activity
 * must implement that interface.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;

public class DeleteItemDialog extends DialogFragment {

    private ItemDeleteListener listener;
    private String[] items={"Delete Item"};
    public interface ItemDeleteListener{
        void onDeleteConfirmed();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement
        // ItemDeleteListener.
        listener=(ItemDeleteListener)activity;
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
                         // The builder still holds the list items; the message and buttons are
                         // added to it, and show creates a new dialog separate from the one
                         // returned below.
                         builder.setMessage("Delete this item?");
                         builder.setCancelable(true);
                         // Cancel has an empty handler; pressing the button alone closes the
                         // confirmation.
                         builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {

                             }
                         });
                         builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 listener.onDeleteConfirmed();
                             }
                         });
                         builder.show();
                        break;
                }
            }
        });
        return builder.create();
    }
}
