/*
 * Fills one advanced-feature row: title, optional description, switch, icon and left icon.
 * bindCommon sets the shared fields from any FeatureItem. bindCameraSetting and bindFeature each
 * call it first, so their later changes to the switch, description and click handling override
 * what it set. Rows are recycled, so the title, description, switch and icon are set again on
 * every bind.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.core.PermissionHelper;
import app.core.PreferenceStore;
import app.image.dao.ExtendedFeatureItem;
import app.image.dao.FeatureItem;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {

    private TextView titleText;
    private TextView descriptionText;
    private Switch activeSwitch;
    private ImageView iconImage;
    private ImageView leftIconImage;

    public FeatureViewHolder(final View view) {
        super(view);
        final View findViewById = view.findViewById(R.id.title_tv);
        this.titleText = (TextView) findViewById;
        final View findViewById2 = view.findViewById(R.id.description_tv);
        this.descriptionText = (TextView) findViewById2;
        final View findViewById3 = view.findViewById(R.id.active_switch);
        this.activeSwitch = (Switch) findViewById3;
        final View findViewById4 = view.findViewById(R.id.icon_iv);
        this.iconImage = (ImageView) findViewById4;
        final View findViewById5 = view.findViewById(R.id.left_icon_iv);
        this.leftIconImage = (ImageView) findViewById5;
    }

    
    public final void bindCameraSetting(final ExtendedFeatureItem cameraSetting, final CameraSettingListener onCameraSettingClickListener) {
        this.bindCommon(cameraSetting);
        // isFlagged overrides the switch visibility that bindCommon derived from getEnabled. A tap
        // on the switch reports the setting, and the Switch flips its own checked state.
        if (cameraSetting.isFlagged()) {
            this.activeSwitch.setVisibility(View.VISIBLE);
            this.activeSwitch.setOnClickListener(v -> {
                onCameraSettingClickListener.onCameraSettingClick(cameraSetting);
            });
        } else {
            this.activeSwitch.setVisibility(View.GONE);
        }
        if (cameraSetting.getExtraCount() != null) {
            this.leftIconImage.setVisibility(View.VISIBLE);
            // getExtraCount is used as a drawable resource id for the left icon.
            this.leftIconImage.setImageResource(cameraSetting.getExtraCount());
        } else {
            this.leftIconImage.setVisibility(View.GONE);
        }
        // A row tap reports the setting first and then flips the switch only when it is shown. Row
        // taps and switch taps therefore both end with one callback and one toggle.
        this.itemView.setOnClickListener(v -> {
            onCameraSettingClickListener.onCameraSettingClick(cameraSetting);
            if (cameraSetting.isFlagged()) {
                FeatureViewHolder.this.activeSwitch.setChecked(!FeatureViewHolder.this.activeSwitch.isChecked());
            }
        });
    }

    
    public final void bindFeature(final FeatureItem feature, final FeatureListener onAdvancedFeatureClickAndViewsListener) {
        this.bindCommon(feature);
        final Context context = this.itemView.getContext();
        // A new PreferenceStore is built on each bind from the row's context.
        final PreferenceStore store = new PreferenceStore(context);
        // For the item whose order is 3, missing permissions or a disabled service force the
        // stored temperature-sensor flag and the switch off. The description is then replaced by
        // the fixed environmental string, overriding getValue from bindCommon.
        if (feature.getOrder() == 3) {
            final PermissionHelper.Companion permissions = PermissionHelper.Companion;
            if (!permissions.hasRequiredPermissions(context) || !permissions.isServiceEnabled(context)) {
                store.setTemperatureSensorEnabled(false);
                this.activeSwitch.setChecked(false);
            }
            this.descriptionText.setText(context.getString(R.string.environmental_advanced_feature_description));
        }
        // The listener runs after all defaults are set, so it may still change the switch and
        // description views it is handed.
        onAdvancedFeatureClickAndViewsListener.onBindFeatureViews(feature, this.activeSwitch, this.descriptionText);
        // Unlike camera settings, a row tap here only flips the switch and calls no listener
        // directly.
        this.itemView.setOnClickListener(v -> activeSwitch.setChecked(!activeSwitch.isChecked()));
    }

    public final void bindCommon(final FeatureItem feature) {
        this.titleText.setText(feature.getName());
        if (feature.getValue() != null) {
            this.descriptionText.setVisibility(View.VISIBLE);
            this.descriptionText.setText(feature.getValue());
        } else {
            this.descriptionText.setVisibility(View.GONE);
        }
        if (feature.getEnabled() != null) {
            this.activeSwitch.setVisibility(View.VISIBLE);
            this.activeSwitch.setChecked(feature.getEnabled());
        } else {
            this.activeSwitch.setVisibility(View.GONE);
        }
        // getLimit is used as the icon's drawable resource id. The early return keeps the icon
        // from being hidden again.
        if (feature.getLimit() != null) {
            this.iconImage.setImageResource(feature.getLimit());
            this.iconImage.setVisibility(View.VISIBLE);
            return;
        }
        this.iconImage.setVisibility(View.GONE);
    }
}
