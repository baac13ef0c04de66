package com.cocosw.bottomsheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for cocosw BottomSheet: a list of actions (id, icon, label) shown in a dialog; a tap
 * closes it and hands the action's id to the listener.
 */
public class BottomSheet {
    private BottomSheet() {}

    public static class Builder {
        private final Activity activity;
        private final List<Integer> ids = new ArrayList<>();
        private final List<Integer> icons = new ArrayList<>();
        private final List<CharSequence> labels = new ArrayList<>();
        private DialogInterface.OnClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder sheet(int id, int iconRes, CharSequence label) {
            ids.add(id);
            icons.add(iconRes);
            labels.add(label);
            return this;
        }

        public Builder sheet(int id, int iconRes, int labelRes) {
            return sheet(id, iconRes, activity.getText(labelRes));
        }

        public Builder k(int id, CharSequence label) {
            return sheet(id, 0, label);
        }

        public Builder k(int id, int labelRes) {
            return sheet(id, 0, activity.getText(labelRes));
        }

        public Builder listener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the sheet (cocosw's show()). */
        public AlertDialog m() {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity,
                    android.R.layout.select_dialog_item, labels) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), 0, 0, 0);
                    return view;
                }
            };
            return new AlertDialog.Builder(activity).setAdapter(adapter, (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) listener.onClick(dialog, ids.get(which));
            }).show();
        }
    }
}
