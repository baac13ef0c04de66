/*
 * Binds the media gallery screen: a ConstraintLayout root with bottom navigation, title, toolbar,
 * menu button and container, a RecyclerView, a progress bar, and two included sections with their
 * own bindings. bind finds each child in order, binds the delete confirmation as soon as it is
 * found, and binds the sort options last inside the constructor call. Any missing view raises a
 * NullPointerException naming its resource. inflate creates the layout unattached, optionally adds
 * it to a parent, and binds it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MediaGalleryBinding {
    public final BottomNavigationView bottomNavigation;
    /**
     * Included section bound by DeleteConfirmationBinding, which has its own required children.
     */
    public final DeleteConfirmationBinding deleteConfirmation;
    public final TextView floorPlanTitle;
    public final FrameLayout mapToolbar;
    /**
     * bind passes the root view here as well, so this field and getRootView return the same
     * ConstraintLayout.
     */
    public final ConstraintLayout galleryLayout;
    public final ImageView mediaMenuButton;
    public final FrameLayout mediaMenuContainer;
    /**
     * The RecyclerView found under R.id.media_rv.
     */
    public final RecyclerView mediaList;
    public final ProgressBar progressBar;
    /**
     * Included section bound by SortOptionsBinding.
     */
    public final SortOptionsBinding sortMenu;
    private final ConstraintLayout rootView;

    private MediaGalleryBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, DeleteConfirmationBinding deleteConfirmationBinding, TextView textView, FrameLayout frameLayout, ConstraintLayout constraintLayout2, ImageView imageView, FrameLayout frameLayout2, RecyclerView recyclerView, ProgressBar progressBar, SortOptionsBinding sortOptionsBinding) {
        this.rootView = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
        this.deleteConfirmation = deleteConfirmationBinding;
        this.floorPlanTitle = textView;
        this.mapToolbar = frameLayout;
        this.galleryLayout = constraintLayout2;
        this.mediaMenuButton = imageView;
        this.mediaMenuContainer = frameLayout2;
        this.mediaList = recyclerView;
        this.progressBar = progressBar;
        this.sortMenu = sortOptionsBinding;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * id tracks the lookup in progress so the final exception names the view that was not found.
     */
    public static MediaGalleryBinding bind(View view) {
        int id = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
        if (bottomNavigationView != null) {
            id = R.id.delete_confirmation_alert;
            View deleteConfirmationView = ViewBindings.findChildViewById(view, id);
            if (deleteConfirmationView != null) {
                // Binding the included section right away means its own missing children throw
                // before the later top-level lookups run.
                DeleteConfirmationBinding deleteConfirmationBinding = DeleteConfirmationBinding.bind(deleteConfirmationView);
                id = R.id.floorPlanTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.mapToolbar;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        // The root cast happens here, between lookups; a root that is not a
                        // ConstraintLayout throws ClassCastException before the menu button is
                        // searched.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = R.id.media_menu_btn;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.media_menu_container;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout2 != null) {
                                id = R.id.media_rv;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = R.id.sort_menu_container;
                                        View sortMenuView = ViewBindings.findChildViewById(view, id);
                                        if (sortMenuView != null) {
                                            // The root is passed twice, as the root and as
                                            // galleryLayout.
                                            return new MediaGalleryBinding(constraintLayout, bottomNavigationView, deleteConfirmationBinding, textView, frameLayout, constraintLayout, imageView, frameLayout2, recyclerView, progressBar, SortOptionsBinding.bind(sortMenuView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.media_rv is absent, id still holds it and the message gives that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MediaGalleryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand, so the returned binding always wraps
     * the layout root. A true z with a null viewGroup throws NullPointerException.
     */
    public static MediaGalleryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.media_gallery, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
