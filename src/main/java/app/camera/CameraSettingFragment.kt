/*
 * Shows a list of 360-camera settings and reacts when the user taps an entry. onViewCreated reads
 * the stored preferences, rebuilds the ExtendedFeatureItem list from them, and hands that list to
 * AdvancedFeaturesAdapter with this fragment as the click listener. A tap comes back through
 * onCameraSettingClick, which picks its action by the item's order number. The lateinit preference
 * store and the fromDetails flag are only set in onViewCreated, so clicks depend on that method
 * having run first.
 */
package app.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AdvancedFeaturesAdapter
import app.adapters.CameraSettingListener
import app.core.FragmentUtils
import app.core.PreferenceStore
import app.image.dao.ExtendedFeatureItem
import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.MenuSettingActivity

class CameraSettingFragment : Fragment(), CameraSettingListener {
    companion object

    /**
     * Set in onViewCreated by casting the host activity, so the cast throws if the fragment is
     * hosted by any other activity.
     */
    private lateinit var menuSettingsActivity: MenuSettingActivity
    private lateinit var appPreferences: PreferenceStore
    private var fromDetails = false
    /**
     * This list lives on the fragment instance rather than the view, so it can still hold rows
     * when the view is recreated.
     */
    private val cameraSettings = ArrayList<ExtendedFeatureItem>()


    /**
     * The order values 5, 6 and 8 are the keys that onCameraSettingClick switches on, so changing
     * them here breaks the click handling.
     */
    private fun buildSettings(prefs: PreferenceStore) {
        // toggle for hiding the 360 preview screen
        cameraSettings.add(ExtendedFeatureItem(5,
            "Hide Preview Screen",
            "Saves 360 camera battery life",
            null,
            prefs.isHide360Preview,
            null,
            true))

        // The first true branch wins. For example, 0.6 fails the 0.76 test and passes 0.51, so it
        // gets the 75 icon.
        val batteryIcon = when (true) {
            (prefs.batteryLevel >= 0.76) -> R.drawable.ic_battery_life_100
            (prefs.batteryLevel >= 0.51) -> R.drawable.ic_battery_life_75
            (prefs.batteryLevel >= 0.26) -> R.drawable.ic_battery_life_50
            (prefs.batteryLevel >= 0.1) -> R.drawable.ic_battery_life_25
            else -> R.drawable.ic_battery_life_0
        }

        // This threshold differs from the icon's: at 0.105 the icon is the 25 one but the text
        // warns to recharge. Math.floor returns a Double, so 0.456 shows as "45.0 %".
        val batteryText = if (prefs.batteryLevel >= 0.11) {
            "${Math.floor(prefs.batteryLevel * 100)} %"
        } else {
            "Must recharge soon!"
        }
        // A level of zero or below leaves the battery row out completely.
        if (prefs.batteryLevel > 0.0) {
            cameraSettings.add(ExtendedFeatureItem(6,
                "360 Camera Battery Life",
                batteryText,
                batteryIcon,
                false,
                null,
                false))
        }

        cameraSettings.add(ExtendedFeatureItem(8,
            "Connect 360 Camera Help",
            "How to connect your 360 camera via WiFi",
            R.drawable.ic_info_icon_gold,
            false,
            null, false))
    }

    private fun setupRecyclerView(view: View) {
        val recyclerViewAdapter = AdvancedFeaturesAdapter(cameraSettings, this)
        val recyclerView: RecyclerView = view.findViewById(R.id.camera_settings_rv)
        configureRecyclerView(recyclerView, recyclerViewAdapter)
    }


    private fun configureRecyclerView(
        recyclerView: RecyclerView,
        recyclerViewAdapter: AdvancedFeaturesAdapter
    ) {
        // setting RecyclerView properties
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)
        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter = recyclerViewAdapter
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuSettingsActivity = activity as MenuSettingActivity
        menuSettingsActivity.setToolbarTitle("360 Camera")

        appPreferences = PreferenceStore(context)

        if (arguments != null) {
            fromDetails = requireArguments().getBoolean("from_details")
        }

        // Clearing the list before rebuilding keeps a recreated view from showing every row twice.
        if (cameraSettings.size < 1) {
            buildSettings(appPreferences)
        } else {
            cameraSettings.clear()
            buildSettings(appPreferences)
        }
        setupRecyclerView(view)
    }

    override fun onCameraSettingClick(cameraSetting: ExtendedFeatureItem) {
        when (cameraSetting.order) {
            5 -> {
                // Saves the opposite of the tapped item's enabled value. The !! throws if enabled
                // is null.
                appPreferences.isHide360Preview = !cameraSetting.enabled!!
            }
            6 -> {
                Toast.makeText(context,
                    "Connect to Camera to get updated Battery Life",
                    Toast.LENGTH_LONG).show()
            }
            7 -> {
                Toast.makeText(context,
                    "Connect to Camera to see media gallery",
                    Toast.LENGTH_LONG).show()
            }
            4 -> {
                Toast.makeText(context, "Connect to Camera", Toast.LENGTH_LONG).show()
            }
            8 -> {
                // When the fragment was opened from a details screen, going back returns there
                // instead of adding another help fragment on top.
                if (fromDetails) {
                    activity?.onBackPressed()
                } else {
                    val bundle = HelpMenuFragment.newInstance(context)
                    // The !! throws if the fragment is no longer attached to an activity.
                    activity?.supportFragmentManager!!.commit {
                        FragmentUtils.companion.replaceFragment(this,
                            R.id.fragment_container,
                            "help_details_fragment",
                            bundle)
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.camera_setting_fragment, container, false)
    }
}
