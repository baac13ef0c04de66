/*
 * Shows a list of toggleable app features in a RecyclerView, each row built from a stored
 * preference and written back when its switch changes. onViewCreated reads the location flag from
 * the fragment arguments, refills the shared feature list and gives it to the adapter with this
 * fragment as its FeatureListener. The environmental row depends on locationGranted, which the
 * location-settings callback z5, the resolution dialog and onActivityResult all update. onResume
 * re-runs the location check whenever the screen returns. Switch changes are routed to setters by
 * each row's order number, not by list position.
 */
package app.camera

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AdvancedFeaturesAdapter
import app.adapters.FeatureListener
import app.core.PermissionHelper
import app.core.PreferenceStore
import app.core.TimestampUtils
import app.dialog2.DialogActionListener
import app.dialogs.LocationServicesDialog
import app.image.dao.AppState
import app.image.dao.FeatureItem
import app.mapicons.GeoUtils
import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.MenuSettingActivity
import com.cysatro.vrsitetour.application.App
import com.cysatro.vrsitetour.data_manager.local.Database
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes

class AdvancedFeaturesFragment : Fragment(), rg.e_2<ig.i_2>, FeatureListener {

    companion object

    /**
     * Starts false, is overwritten from the arguments in onViewCreated, and afterwards changes
     * only through the location-settings paths; row 3 can be enabled only while it is true.
     */
    private var locationGranted = false
    
    /**
     * The same list object is handed to the adapter, so it must be filled before setupAdapter
     * runs; rows are added in the sequence 6, 3, 4, 7, then 5 when present.
     */
    private val features = arrayListOf<FeatureItem>()

    private lateinit var menuSettingsActivity: MenuSettingActivity
    private lateinit var database: Database
    private lateinit var adapter: AdvancedFeaturesAdapter

    /**
     * Each row's enabled state is read from prefs at call time, so rows reflect what was stored
     * when the view was created; the fourth argument is null for every row.
     */
    private fun populateFeatures(prefs: PreferenceStore) {
        features.add(
            FeatureItem(
                order = 6,
                value = "Spot History (Ghost Image)",
                description = "Visually align new image with last image taken.",
                null,
                enabled = prefs.isGhostImageEnabled,
            )
        )

        val temperatureDescription = getString(R.string.environmental_advanced_feature_description)
        val isTemperatureEnabled = prefs.isTemperatureSensorEnabled
        features.add(
            FeatureItem(
                order = 3,
                value = "Environmental Data Sensor",
                description = temperatureDescription,
                null,
                enabled = isTemperatureEnabled,
            )
        )
        
        val isSyncConfirmationEnabled = prefs.isShowSyncConfirmation
        features.add(
            FeatureItem(
                order = 4,
                value = "Sync Confirmation Window",
                description = "Window that shows quantity of photos synced",
                null,
                enabled = isSyncConfirmationEnabled,
            )
        )

        val simpleFloorPlansValue = getString(R.string.simple_floor_plans)
        val simpleFloorPlansDescription = getString(R.string.simple_floor_plans_description)
        val isSimpleFloorPlans = prefs.isSimpleFloorPlans
        features.add(
            FeatureItem(
                order = 7,
                value = simpleFloorPlansValue,
                description = simpleFloorPlansDescription,
                null,
                enabled = isSimpleFloorPlans
            )
        )

        // The last-sync row is added only when a user is signed in. Any failure while looking up
        // or formatting the timestamp falls back to a "Not available" row, so the row still
        // appears.
        val isLastDataSyncShown = App.getInstance().component.currentUser != null
        if (isLastDataSyncShown) {
            try {
                //get time of last sync
                val cursor= App.getInstance().component.currentUser.creatorId
                // Any exception from this lookup or from the two formatter calls below lands in
                // the catch block, which adds the fallback row instead.
                val lastDataUpload=database.timelapseDao.findByKey(cursor).state
                val lastDataSyncValue = TimestampUtils.formatter.formatDateTime(lastDataUpload)
                val lastDataSyncDescription= TimestampUtils.formatter.formatDayOfWeek(lastDataUpload)

                // The day-of-week text becomes the title and the full date-time becomes the
                // description, the reverse of what the variable names suggest.
                features.add(
                    FeatureItem(
                        order = 5,
                        value = "Last Data Sync: $lastDataSyncDescription",
                        description = lastDataSyncValue,
                        null,
                        enabled = null
                    )
                )
            }catch (e:Exception){
                // no last synced data
                features.add(
                    FeatureItem(
                        order = 5,
                        value = "Last Data Sync: Not available",
                        description = "Sync a photo to get last data sync timings",
                        null,
                        enabled = null
                    )
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * This fragment is passed as the adapter's listener, which is how onBindFeatureViews below
     * gets its rows.
     */
    private fun setupAdapter(view: View) {
        adapter = AdvancedFeaturesAdapter(features, this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.advanced_features_rv)
        configureRecyclerView(recyclerView, adapter)
    }

    private fun configureRecyclerView(
        recyclerView: RecyclerView,
        adapter: AdvancedFeaturesAdapter,
    ) {
        with(recyclerView) {
            // Declares that item changes do not alter the RecyclerView's own size, so it can skip
            // re-measuring itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            visibility = View.VISIBLE
            this.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val prefs = PreferenceStore(context)
        database=Database.getInstance(context)
        // The cast throws if the host is any other activity, so this fragment only works inside
        // MenuSettingActivity.
        menuSettingsActivity =
            (activity as MenuSettingActivity).apply { setToolbarTitle("Advanced Features") }
        // requireArguments throws when the fragment has no arguments; a missing key reads as
        // false.
        locationGranted = requireArguments().getBoolean("locationGranted")        
        if (!locationGranted) {
            // Without location access the temperature preference is forced off before the rows are
            // built, so row 3 starts unchecked.
            prefs.setTemperatureSensorEnabled(locationGranted)
        }
        // Clearing first keeps a recreated view from listing every row twice.
        features.clear()
        populateFeatures(prefs)
        setupAdapter(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is parsed only when present; with null data, a RESULT_OK still counts as granted by
        // the check below.
        val locationSettingsResult = if (data != null) ig.k_2.d(data) else null
        when (requestCode) {
            // 13017 is the request code passed to startResolutionForResult in z5, so this branch
            // handles the return from that resolution.
            13017 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Otherwise, when l() returns false, locationGranted keeps its previous
                        // value; result codes other than these two leave it unchanged too.
                        if (locationSettingsResult == null || locationSettingsResult.l()) {
                            locationGranted = true
                        }
                    }
                    RESULT_CANCELED -> {
                        locationGranted = false
                    }
                }
            }
        }
    }

    /**
     * The switch's checked-change listener is replaced on every bind, so the handler always closes
     * over the row now shown. For example, checking the order 6 row calls
     * setGhostImageEnabled(true), and checking order 7 calls setSimpleFloorPlans(true).
     */
    override fun onBindFeatureViews(
        feature: FeatureItem,
        featureSwitch: Switch,
        featureDescription: TextView,
    ) {
        val prefs = PreferenceStore(context)
        featureSwitch.setOnCheckedChangeListener { button, isChecked ->
            when (feature.order) {
                6 -> {
                    prefs.setGhostImageEnabled(isChecked)
                }
                5 -> {
                    prefs.setHide360Preview(isChecked)
                }
                4 -> {
                    prefs.setShowSyncConfirmation(isChecked)
                }
                3 ->{
                    // All three checks must pass; then the preference follows the switch and the
                    // description is replaced by the row's title text.
                    if(locationGranted && PermissionHelper.hasRequiredPermissions(menuSettingsActivity) && PermissionHelper.isBluetoothEnabled(menuSettingsActivity)){
                        prefs.setTemperatureSensorEnabled(isChecked)
                        featureDescription.text = feature.value
                        return@setOnCheckedChangeListener
                    }
                    // Otherwise the first failing check decides the message, in this order:
                    // location, Bluetooth permission, Bluetooth turned on.
                    if(!locationGranted){
                        val tempWarning = "Please turn on your location"
                        // Re-runs the location settings check with this fragment as callback, so
                        // accepting the dialog can flip locationGranted before the user toggles
                        // again.
                        PermissionHelper.checkLocationSettings(menuSettingsActivity, this)
                        prefs.setTemperatureSensorEnabled(false)
                        // Unchecking fires this listener once more with false; that pass changes
                        // nothing, so setting false again does not fire it a third time.
                        featureSwitch.isChecked = false
                        featureDescription.text = tempWarning
                    } else if(!PermissionHelper.hasBluetoothPermissions(menuSettingsActivity)){
                        val tempWarning = "Please make sure to enable Bluetooth Permissions in your system settings to use this feature"
                        showFeatureError(prefs, featureSwitch, featureDescription, tempWarning)
                    } else if(!PermissionHelper.isBluetoothEnabled(menuSettingsActivity)){
                        val tempWarning = "Please make sure to turn on your bluetooth"
                        showFeatureError(prefs, featureSwitch, featureDescription, tempWarning)
                        val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

                        // Only asks the system to show its Bluetooth prompt; no result is read
                        // back, so the user has to toggle the row again afterwards.
                        ContextCompat.startActivity(menuSettingsActivity, enableIntent, Bundle())
                    }
                }
                7 -> {
                    prefs.setSimpleFloorPlans(isChecked)
                }
                0 -> {
                    prefs.setAddPhotoConfirmationEnabled(isChecked)
                }
            }
        }
    }

    /**
     * Shared failure handling for row 3: preference off, switch unchecked, message shown in place
     * of the description.
     */
    private fun showFeatureError(
        prefs: PreferenceStore,
        featureSwitch: Switch,
        featureDescription: TextView,
        message: String
    ) {
        prefs.setTemperatureSensorEnabled(false)
        // This clears only the click listener; the checked-change listener set in
        // onBindFeatureViews stays attached.
        featureSwitch.setOnClickListener(null)
        featureSwitch.isChecked = false
        featureDescription.text = message
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume refreshes locationGranted after the user comes back from system
        // settings or the Bluetooth prompt.
        PermissionHelper.checkLocationSettings(menuSettingsActivity, this)
    }

    /**
     * Success sets locationGranted only when the response is not blank and t() returns true. A
     * RESOLUTION_REQUIRED failure first shows LocationServicesDialog, then starts the system
     * resolution only after the user confirms.
     */
    override fun z5(task: rg.i_2<ig.i_2>) {
        try {
            val response = task.o(ApiException::class.java)
            if (!GeoUtils.isBlankValue(response)) {
                // If b() returns null, the !! throws here, the Throwable catch prints it, and
                // locationGranted is left unchanged.
                val locationSettings = response!!.b()!!
                if (locationSettings.t()) {
                    locationGranted = true
                }
            }
        } catch (exception: ApiException) {
            // Status codes other than RESOLUTION_REQUIRED are ignored and leave the flag as it
            // was.
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        // If the exception is not resolvable, the cast fails and the
                        // ClassCastException catch below skips the dialog.
                        val resolvable = exception as ResolvableApiException
                        val dialog = LocationServicesDialog()
                        // When the fragment is detached, activity is null and no dialog appears.
                        activity?.let {
                            dialog.newInstance(object : DialogActionListener {
                                override fun onConfirm(tag: String) {
                                    try {
                                        // Starts from the activity with request code 13017, the
                                        // code that onActivityResult above matches.
                                        resolvable.startResolutionForResult(
                                            it,
                                            13017
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onCancel(tag: String) {
                                    // Declining the dialog leaves location off, so row 3 keeps
                                    // refusing to enable.
                                    locationGranted = false
                                }
                            }).show(it.supportFragmentManager, "LocationServicesDialog")
                        }
                    } catch (e: ClassCastException) {
                        // Ignore.
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.advanced_features_fragment, container, false)

}

// FeatureItem is a Java class, which takes no named arguments: this passes them on in its order.
private fun FeatureItem(order: Int, value: String, description: String?, limit: Int?, enabled: Boolean?) =
    app.image.dao.FeatureItem(order, value, description, limit, enabled)
