/*
 * Binds the sort-options layout, whose LinearLayout root is also exposed as sortOptionsContainer,
 * and finds the RecyclerView with id sort_options_rv inside it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class SortOptionsBinding {
    private final LinearLayout rootView;

    public final LinearLayout sortOptionsContainer;

    public final RecyclerView sortOptionsList;

    private SortOptionsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.sortOptionsContainer = linearLayout2;
        this.sortOptionsList = recyclerView;
    }

    public static SortOptionsBinding bind(View view) {
        // The root is cast before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any missing-view check.
        LinearLayout linearLayout = (LinearLayout)view;
        int i = R.id.sort_options_rv;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: " +  view.getResources()
                    .getResourceName(i));
        }
        // The same root object fills both rootView and sortOptionsContainer.
        return new SortOptionsBinding(linearLayout, linearLayout, rv);
    }
}
