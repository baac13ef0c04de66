/*
 * Holds the views of one settings row and fills them from a menu item. The constructor looks up
 * six child views once by id and fails at once if any is missing, so binding never searches the
 * view tree again. bindSetting sets title and icon, and shows the update area and description only
 * for items that carry both a toggle state and an update action. SettingsAdapter calls it first,
 * then layers its own listeners and switch state on top.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
    private android.widget.Button settingButton;
    private android.widget.Switch toggleSwitch;
    private android.widget.ImageView iconView;
    private android.widget.TextView titleView;
    private android.widget.TextView descriptionView;
    private android.widget.LinearLayout updateViews;

    public SettingViewHolder(android.view.View itemView) {
        super(itemView);
        // Kotlin's checks throw at once, naming the null parameter or expression, instead of
        // letting the null surface later in a cast or view call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
        android.view.View findViewById = itemView.findViewById(R.id.icon_iv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.icon_iv)");
        this.iconView = ((android.widget.ImageView) findViewById);
        android.view.View findViewById2 = itemView.findViewById(R.id.setting_title_tv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.setting_title_tv)");
        this.titleView = ((android.widget.TextView) findViewById2);
        android.view.View findViewById3 = itemView.findViewById(R.id.toggle_switch);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.toggle_switch)");
        this.toggleSwitch = ((android.widget.Switch) findViewById3);
        android.view.View findViewById4 = itemView.findViewById(R.id.update_views);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.update_views)");
        this.updateViews = ((android.widget.LinearLayout) findViewById4);
        android.view.View findViewById5 = itemView.findViewById(R.id.setting_button);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.setting_button)");
        this.settingButton = ((android.widget.Button) findViewById5);
        android.view.View findViewById6 = itemView.findViewById(R.id.setting_description_tv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.setting_description_tv)");
        this.descriptionView = ((android.widget.TextView) findViewById6);
    }

    /**
     * Exposed so SettingsAdapter can attach click listeners and enable or disable the button from
     * the update state.
     */
    public final android.widget.Button getSettingButton() {
        return this.settingButton;
    }

    /**
     * Exposed so the adapter can set the checked state and attach or clear the toggle listener.
     */
    public final android.widget.Switch getToggleSwitch() {
        return this.toggleSwitch;
    }

    public final void bindSetting(menu.MenuItem currentSetting) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentSetting, "currentSetting");
        this.titleView.setText(currentSetting.getSettingTitle());
        this.iconView.setImageResource(currentSetting.getIconResId());
        // Both parts are required; an item with only a toggle state, or only an update action,
        // gets the collapsed layout.
        if (((currentSetting.getToggleState() != null) && (currentSetting.getUpdateAction() != null))) {
            this.updateViews.setVisibility(android.view.View.VISIBLE);
            this.descriptionView.setVisibility(android.view.View.VISIBLE);
            this.descriptionView.setText(currentSetting.getDescription());
        } else {
            this.updateViews.setVisibility(android.view.View.GONE);
            this.descriptionView.setVisibility(android.view.View.GONE);
        }
        // This listener does nothing; SettingsAdapter.bindSetting sets another on the same button
        // right after this method returns, and a view keeps only its last OnClickListener.
        this.settingButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View it) {
                app.adapters.SettingViewHolder.ignoreClick(it);
            }
        });
    }

    private static final void ignoreClick(android.view.View it) {
    }
}
