/*
 * Shows a dialog fragment that asks the user to turn on location, with a location button and a
 * quit button. Outcomes go to an optional DialogActionListener, tagged with the string
 * "LocationServicesDialog". onCreateView inflates the layout; onViewCreated then binds the buttons
 * and icon, sets the marker drawable and wires the click handlers. Both dismiss and onCancel
 * report onCancel to the listener, so a close by dismiss or by cancel sends onCancel, including
 * after a confirm.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.dialog2.DialogActionListener;

/**
 * Prompts the user to turn on location services, with an option to quit instead.
 */
public final class LocationServicesDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    private Button quitButton;
    private Button locationButton;
    private ImageView markerIcon;
    private DialogActionListener listener;
    public static final int BASE_SIZE = 8;

    /**
     * Returns this so newInstance can chain it; button and cancel paths skip the listener when it
     * is unset, as after the fragment is recreated.
     */
    private final LocationServicesDialog setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must run after bindViews, because both button fields stay null until then.
     */
    private final void setClickListeners() {
        View button = this.locationButton;
        button.setOnClickListener(view -> onLocationClick(this, view));
        button = this.quitButton;
        button.setOnClickListener(view -> onQuitClick(this, view));
    }

    /**
     * Confirm notifies onConfirm, then dismiss(), which also sends onCancel, so the listener gets both
     * calls in that order.
     */
    private static final void onLocationClick(LocationServicesDialog dialog, View it) {
        DialogActionListener actionListener = dialog.listener;
        if (actionListener != null) actionListener.onConfirm("LocationServicesDialog");
        dialog.dismiss();
    }

    /**
     * Quit sends onCancel twice: once here and once more from dismiss().
     */
    private static final void onQuitClick(LocationServicesDialog dialog, View it) {
        DialogActionListener actionListener = dialog.listener;
        if (actionListener != null) actionListener.onCancel("LocationServicesDialog");
        dialog.dismiss();
    }

    private final void bindViews(View inflatedView) {
        // The casts require the layout's views to be a Button, a Button and an ImageView; any
        // other view type throws ClassCastException here.
        View found = inflatedView.findViewById(R.id.quit_btn);
        this.quitButton = (Button)found;
        found = inflatedView.findViewById(R.id.button_location);
        this.locationButton = (Button)found;
        this.markerIcon = (ImageView)inflatedView.findViewById(R.id.new_marker_icon);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindViews(view);
        ImageView icon = this.markerIcon;
        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
        }
        // getContext() is available here because a fragment is attached while its view is being
        // created.
        Context context = this.getContext();
        Drawable locIcon = context.getResources().getDrawable(R.drawable.ic_marker_location_icon_dialog);
        icon = this.markerIcon;
        // Replaces whatever image the layout gave the icon with the location marker drawable.
        icon.setImageDrawable(locIcon);
        this.setClickListeners();
    }

    /**
     * Sets the listener and an empty argument bundle on the receiving instance itself and returns
     * that instance. It must therefore be called on the fragment that will be shown, and before
     * that fragment is added, because setArguments rejects an added fragment.
     */
    public final LocationServicesDialog newInstance(DialogActionListener actionListener) {
        Bundle args = new Bundle();
        LocationServicesDialog fragment = this.setListener(actionListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // Reports onCancel before super.dismiss(), so the listener runs while the dialog is still
        // showing.
        DialogActionListener actionListener = this.listener;
        if (actionListener != null) actionListener.onCancel("LocationServicesDialog");
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the dialog is cancelled, for example by back press while the fragment is
        // cancelable; onCancel reaches the listener before the framework handles the cancel.
        DialogActionListener actionListener = this.listener;
        if (actionListener != null) actionListener.onCancel("LocationServicesDialog");
        super.onCancel(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.location_services_dialog_prompt, container, false);
        return rootView;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
