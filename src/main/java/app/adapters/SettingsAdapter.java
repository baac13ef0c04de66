/*
 * Feeds a list of menu items into a RecyclerView of settings rows and wires each row's clicks,
 * toggle and update button. Row clicks and button clicks both report the bound item to the change
 * listener. For items with an update action, the button is disabled while the stored update
 * preference is on, and otherwise set from the Play update check. The toggle writes that
 * preference and recomputes the button from a per-bind flag that the update callback raises.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list; every element must be a menu.MenuItem, since bindSetting casts by position.
     */
    private List settingsObjects;
    private app.adapters.ItemChangeListener menuClickListener;
    /**
     * Holds the update preference, read when a row binds and written when its toggle is clicked.
     */
    private app.core.PreferenceStore appPreferences;
    /**
     * Queried for update info on each bind of a row with an update action, unless the preference
     * is on.
     */
    private com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;

    /**
     * All four arguments are null-checked up front; the list is kept by reference, so later
     * changes to it show up only after a notify call.
     */
    public SettingsAdapter(List settingsObjects, app.adapters.ItemChangeListener onMenuSettingClickListener, app.core.PreferenceStore appPreferences, com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsObjects, "settingsObjects");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMenuSettingClickListener, "onMenuSettingClickListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        this.settingsObjects = settingsObjects;
        this.menuClickListener = onMenuSettingClickListener;
        this.appPreferences = appPreferences;
        this.appUpdateManager = appUpdateManager;
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public app.adapters.SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's root parameters resolve.
        android.view.View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hamburger_setting_item, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026etting_item,parent,false)");
        return new app.adapters.SettingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return settingsObjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SettingViewHolder instances.
        bindSetting((app.adapters.SettingViewHolder) holder, position);
    }

    /**
     * Order matters: base views come from the holder first, then the row and button listeners,
     * which replace the holder's own button listener, then switch state, the update check and the
     * toggle listener.
     */
    public void bindSetting(app.adapters.SettingViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        menu.MenuItem currentSetting = (menu.MenuItem) settingsObjects.get(position);
        // Fresh flag for each bind, starting false; UpdateInfoCallback sets it and the toggle
        // listener reads it, so both closures must share this one instance.
        java.util.concurrent.atomic.AtomicBoolean immediateUpdateAvailable = new java.util.concurrent.atomic.AtomicBoolean();
        holder.bindSetting(currentSetting);
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View it) {
                app.adapters.SettingsAdapter.onSettingClick(app.adapters.SettingsAdapter.this, currentSetting, it);
            }
        });
        holder.getSettingButton().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View it) {
                app.adapters.SettingsAdapter.onSettingButtonClick(app.adapters.SettingsAdapter.this, currentSetting, it);
            }
        });
        // The switch's checked state is set only for items that have a toggle state.
        if ((currentSetting.getToggleState() != null)) {
            boolean isChecked = currentSetting.getToggleState().isChecked();
            holder.getToggleSwitch().setChecked(isChecked);
        }
        if ((currentSetting.getUpdateAction() != null)) {
            // With the preference on, no update check runs and the flag stays false for this bind,
            // so turning the toggle off afterwards computes !false && false and leaves the button
            // disabled until the row is bound again.
            if (appPreferences.isUpdateAppKey()) {
                holder.getSettingButton().setEnabled(false);
            } else {
                // The Play update query is asynchronous; the listeners below set the button when
                // it resolves, and until then the button keeps its earlier enabled state.
                com.google.android.gms.tasks.Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");
                appUpdateInfoTask.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(Exception it) {
                        app.adapters.SettingsAdapter.onUpdateCheckFailed(holder, it);
                    }
                });
                // Wrapping the callback as a Function1 lets the untyped success result reach
                // UpdateInfoCallback, which casts it to AppUpdateInfo.
                kotlin.jvm.functions.Function1 callback = new app.adapters.UpdateInfoCallback(immediateUpdateAvailable, holder);
                appUpdateInfoTask.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener() {
                    @Override
                    public void onSuccess(Object param1) {
                        app.adapters.SettingsAdapter.dispatchUpdateInfo(callback, param1);
                    }
                });
            }
        }
        android.view.View.OnClickListener onToggleClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View it) {
                app.adapters.SettingsAdapter.onToggleChanged(holder, app.adapters.SettingsAdapter.this, immediateUpdateAvailable, it);
            }
        };
        String settingTitle = currentSetting.getSettingTitle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settingTitle, "currentSetting.settingTitle");
        // settings matched by the "Touch" title check get no toggle click handler
        if (!so.g_2.H(settingTitle, "Touch", false, 2, null)) {
            holder.getToggleSwitch().setOnClickListener(onToggleClickListener);
        } else {
            // Cleared explicitly because a reused holder would otherwise keep the toggle listener
            // from the row it showed before.
            holder.getToggleSwitch().setOnClickListener(null);
        }
    }

    /**
     * Row clicks and button clicks both call onItemChanged with the same item, so the listener
     * cannot tell them apart by argument.
     */
    private static final void onSettingClick(app.adapters.SettingsAdapter this_run, menu.MenuItem $currentSetting, android.view.View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($currentSetting, "$currentSetting");
        this_run.menuClickListener.onItemChanged($currentSetting);
    }

    private static final void onSettingButtonClick(app.adapters.SettingsAdapter this_run, menu.MenuItem $currentSetting, android.view.View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($currentSetting, "$currentSetting");
        this_run.menuClickListener.onItemChanged($currentSetting);
    }

    /**
     * The button is disabled whatever exception the update query fails with.
     */
    private static final void onUpdateCheckFailed(app.adapters.SettingViewHolder $holder, Exception it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($holder, "$holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        $holder.getSettingButton().setEnabled(false);
    }

    /**
     * Runs the callback built in bindSetting on the task result; that result's type is checked
     * only by the cast inside the callback.
     */
    private static final void dispatchUpdateInfo(kotlin.jvm.functions.Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Every row that receives this listener writes its switch's post-click state to the update
     * preference.
     */
    private static final void onToggleChanged(app.adapters.SettingViewHolder $holder, app.adapters.SettingsAdapter this_run, java.util.concurrent.atomic.AtomicBoolean $immediateUpdateAvailable, android.view.View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($holder, "$holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($immediateUpdateAvailable, "$immediateUpdateAvailable");
        android.widget.Switch localSwitch = $holder.getToggleSwitch();
        boolean isChecked = localSwitch.isChecked();
        this_run.appPreferences.setUpdateAppKey(isChecked);
        // Example: flag true and switch now off gives true && true, so the button is enabled;
        // switch now on writes true and disables the button whatever the flag.
        $holder.getSettingButton().setEnabled((!isChecked && $immediateUpdateAvailable.get()));
    }
}
