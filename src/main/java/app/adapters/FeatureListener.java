/*
 * Callback given a feature item with the switch and title views shown for it.
 */
package app.adapters;

public interface FeatureListener {
    void onBindFeatureViews(app.image.dao.FeatureItem item, android.widget.Switch featureSwitch, android.widget.TextView featureTitle);
}
