/*
 * Feeds a RecyclerView from a raw list of FeatureItem objects, inflating one advanced_feature_item
 * row per entry and binding it through FeatureViewHolder. Each constructor sets at most one of the
 * two listeners, and the other stays null. ExtendedFeatureItem rows need the CameraSettingListener
 * constructor. Plain rows need the FeatureListener one.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

import app.image.dao.ExtendedFeatureItem;
import app.image.dao.FeatureItem;

public final class AdvancedFeaturesAdapter extends RecyclerView.Adapter {

    private List advancedFeatures;
    private CameraSettingListener cameraSettingListener;
    private FeatureListener advancedFeatureListener;

    public AdvancedFeaturesAdapter(final List advancedFeatures) {
        this.advancedFeatures = advancedFeatures;
    }

    public AdvancedFeaturesAdapter(final List advancedFeatures, final CameraSettingListener onCameraSettingClickListener) {
        this(advancedFeatures);
        this.cameraSettingListener = onCameraSettingClickListener;
    }

    public AdvancedFeaturesAdapter(final List advancedFeatures, final FeatureListener onAdvancedFeatureClickAndViewsListener) {
        this(advancedFeatures);
        this.advancedFeatureListener = onAdvancedFeatureClickAndViewsListener;
    }

    // Camera settings and plain features are bound with their own listener.
    public void bindItem(final FeatureViewHolder holder, final int position) {
        // The list is raw, so every element must be a FeatureItem or this cast throws
        // ClassCastException.
        final FeatureItem feature = (FeatureItem) advancedFeatures.get(position);
        // ExtendedFeatureItem is a FeatureItem subtype, so it must be tested here before the
        // plain-feature branch can take it.
        if (feature instanceof ExtendedFeatureItem) {
            final ExtendedFeatureItem cameraSetting = (ExtendedFeatureItem) feature;
            holder.bindCameraSetting(cameraSetting, this.cameraSettingListener);
        } else {
            holder.bindFeature(feature, this.advancedFeatureListener);
        }
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.advanced_feature_item, parent, false);
        return new FeatureViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.advancedFeatures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a FeatureViewHolder.
        this.bindItem((FeatureViewHolder) holder, position);
    }
}
