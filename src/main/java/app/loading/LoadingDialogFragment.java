/*
 * Shows a dialog with an animated image and a title line, and tracks every constructed instance so
 * all of them can be dismissed at once. newInstance stores the title in the argument bundle under
 * "loading_title", and onCreateDialog reads it back, builds the dialog and starts the animation.
 * setTitle changes the text afterwards. Each constructor call registers the instance in the static
 * list, and dismissAll drains that list.
 */
package app.loading;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.share2.Drawables;
import app.share2.LayoutIds;
import app.share2.ResourceIds;

@Deprecated
public class LoadingDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Holds a weak reference to every instance ever constructed; entries leave only through dismissAll.
     */
    private static ArrayList instances = new ArrayList();
    private String title;
    private TextView titleView;

    public static LoadingDialogFragment newInstance(String title, boolean keepInstance) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("loading_title", title);
        // The keepInstance flag becomes the fragment's cancelable setting, and the title goes into
        // the arguments, where onCreateDialog looks for it.
        fragment.setCancelable(keepInstance);
        fragment.setArguments(args);
        return fragment;
    }

    public static synchronized void dismissAll() {
        // The outer loop repeats until the list is empty, so instances added while a pass runs are
        // handled too. The inner loop walks backwards, so each removal leaves the indices still to
        // visit unchanged.
        while (!instances.isEmpty()) {
            for (int i = instances.size() - 1; i >= 0; i--) {
                try {
                    LoadingDialogFragment fragment = (LoadingDialogFragment) ((WeakReference) instances.get(i)).get();
                    // Removed before the call, so an instance whose call throws does not stay in
                    // the list.
                    instances.remove(i);
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public LoadingDialogFragment() {
        instances.add(new WeakReference(this));
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    @Override
    public synchronized Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog loadingDialog = new Dialog(getActivity());
        // Window features must be requested before setContentView, so this call comes first.
        loadingDialog.requestWindowFeature(1);
        loadingDialog.setContentView(LayoutIds.loadingDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        ImageView iv = (ImageView) loadingDialog.findViewById(ResourceIds.loadingImage);
        iv.setBackgroundResource(Drawables.loadingAnimation);
        this.titleView = (TextView) loadingDialog.findViewById(ResourceIds.loadingTitle);
        // This replaces any title set through setTitle before the dialog existed. getArguments()
        // is non-null only if arguments were set, as newInstance does.
        this.title = getArguments().getString("loading_title");
        TextView textView = this.titleView;
        String str = this.title;
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        ((AnimationDrawable) iv.getBackground()).start();
        return loadingDialog;
    }
}
