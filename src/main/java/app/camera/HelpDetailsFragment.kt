/*
 * Shows one help topic inside the settings screen, using the arguments bundle to pick which
 * headers, images and guide panels are visible. The view is inflated in onCreateView, and
 * onViewCreated passes it to bindHelpContent with the fragment's own arguments. bindHelpContent
 * reads every flag, finds the views, fills them in with help from the show helpers and the battery
 * and storage updaters, and wires the up to three "next screen" rows. Those rows, and the
 * take-picture guide, route through openNextScreen, openDetailsScreen and openHelpScreen, which
 * swap this fragment out of fragment_container. The same arguments bundle is written into and
 * handed on to the next fragment.
 */
package app.camera

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.MenuSettingActivity
import app.core.FragmentUtils
import app.core.PreferenceStore

class HelpDetailsFragment : Fragment() {

    companion object {
        private const val GONE = View.GONE
    }

    /**
     * Set at the start of bindHelpContent and used only for the toolbar title, so the hosting
     * activity must be a MenuSettingActivity or the cast there throws.
     */
    private lateinit var menuSettingsActivity: MenuSettingActivity
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so every caller
        // must supply a bundle.
        bindHelpContent(view, requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.help_details_fragment, container, false)
    }


    /**
     * Treats both the empty string and the literal text "null" as absent, hides the view for them
     * and returns false. Any other text makes the view visible and returns true, so callers fill
     * in content only when true comes back.
     */
    private fun showIfNotEmpty(value: String, viewToShow: View): Boolean  =
        if (value == "" || value == "null") {
            viewToShow.visibility = GONE
            false
        } else {
            viewToShow.visibility = View.VISIBLE
            true
        }

    /**
     * Sets the view to VISIBLE or GONE to match the flag and returns the flag, so a call can guard
     * the code that fills that view.
     */
    private fun showIf(boolean: Boolean, viewToShow: View): Boolean  =
        if (boolean) {
            viewToShow.visibility = View.VISIBLE
            true
        } else {
            viewToShow.visibility = GONE
            false
        }

    /**
     * The thresholds are tested from high to low, so the first match wins: 0.80 picks the full
     * icon and 0.30 picks the half icon. A negative level matches no branch and leaves the current
     * image in place. The text is the floored percentage, so 0.634 becomes floor(63.4) = 63.0 and
     * shows as "63.0 %".
     */
    private fun updateBatteryIcon(preferenceStore: PreferenceStore, batteryIconImageView: ImageView,batteryPercentageTextView: TextView) {
        preferenceStore.run {
            when {
                batteryLevel >= 0.76 -> batteryIconImageView.setImageResource(R.drawable.ic_battery_life_100)
                batteryLevel >= 0.51 -> batteryIconImageView.setImageResource(R.drawable.ic_battery_life_75)
                batteryLevel >= 0.26 -> batteryIconImageView.setImageResource(R.drawable.ic_battery_life_50)
                batteryLevel >= 0.10 -> batteryIconImageView.setImageResource(R.drawable.ic_battery_life_25)
                batteryLevel >= 0.0 -> batteryIconImageView.setImageResource(R.drawable.ic_battery_life_0)
            }
            val batteryPercent = kotlin.math.floor(batteryLevel * 100).toString()
            batteryPercentageTextView.text = "$batteryPercent %"
        }
    }

    /**
     * Runs on every bind, even when the storage container is hidden. The used value is cut to a
     * whole number before the percent and the available amount are worked out. For example, 12.7
     * used of 32 total gives 12, then 12*100/32 = 37 (the fraction is dropped), and available
     * floor(32.0 - 12) shows as "20.0 Gb".
     */
    private fun updateStorageInfo(
        preferenceStore: PreferenceStore,
        usedTv: TextView, availableTv: TextView, storageInfoProgressBar: ProgressBar
    ) {

        val storageUsedGB =
            preferenceStore.cameraMemoryUsed.toInt()
        val storagePercentageUsed =
            (storageUsedGB * 100 / preferenceStore.totalCameraMemory).toInt()

        usedTv.text = "$storageUsedGB Gb"
        availableTv.text =
            kotlin.math.floor(preferenceStore.totalCameraMemory.toFloat() - storageUsedGB)
                .toString() + " Gb"

        // The two-argument setProgress, which animates the change, exists only from API 24 (N).
        // Older devices set the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            storageInfoProgressBar.setProgress(storagePercentageUsed, true)
        } else {
            storageInfoProgressBar.progress = storagePercentageUsed
        }
    }

    /**
     * Reached from the "A" row. State 5 opens AdvancedFeaturesFragment and states 8 and 9 open the
     * help menu. Any other state makes the click do nothing.
     */
    private fun openNextScreen(stateOfFragment: Int, bundle: Bundle?) {
        when (stateOfFragment) {
            5 -> {
                // Copies the activity intent's locationGranted flag into the shared arguments
                // bundle before handing it on. It defaults to false when the intent lacks it.
                bundle?.putBoolean("locationGranted", requireActivity().intent.getBooleanExtra("locationGranted", false))
                activity?.supportFragmentManager!!.commit {
                    // Adding the swap to the back stack under the same name lets Back return to
                    // this help page.
                    replace<AdvancedFeaturesFragment>(
                        R.id.fragment_container,
                        "help_details_fragment",
                        bundle
                    )
                    setReorderingAllowed(true)
                    addToBackStack("help_details_fragment")
                }
            }

            8, 9 -> {
                // The help menu gets fresh arguments from its own factory, marked with
                // from_details, instead of this page's bundle.
                val args = HelpMenuFragment.newInstance(requireContext())
                args.putBoolean("from_details", true)
                activity?.supportFragmentManager!!.commit {
                    FragmentUtils.companion.replaceFragment(
                        this,
                        R.id.fragment_container,
                        "help_details_fragment",
                        args
                    )
                }
            }
        }
    }

    /**
     * Reached from the "B" row. It acts only for states 8 and 9 and does the same navigation as
     * openNextScreen does for those states.
     */
    private fun openDetailsScreen(stateOfFragment: Int) {
        if (stateOfFragment == 8 || stateOfFragment == 9) {
            val args = HelpMenuFragment.newInstance(requireContext())
            args.putBoolean("from_details", true)
            activity?.supportFragmentManager!!.commit {
                FragmentUtils.companion.replaceFragment(
                    this,
                    R.id.fragment_container,
                    "help_details_fragment",
                    args
                )
            }
        }
    }

    /**
     * State 0 opens camera settings and state 12 opens the help video. Because the two checks are
     * separate ifs, each state triggers at most one transaction.
     */
    private fun openHelpScreen(stateOfFragment: Int, bundle: Bundle?) {
        if (stateOfFragment == 0) {
            activity?.supportFragmentManager!!.commit {
                replace<CameraSettingFragment>(
                    R.id.fragment_container,
                    "help_details_fragment",
                    bundle
                )
                setReorderingAllowed(true)
                addToBackStack("help_details_fragment")
            }
        }
        if (stateOfFragment == 12) {
            activity?.supportFragmentManager!!.commit {
                replace<HelpVideoFragment>(
                    R.id.fragment_container,
                    "help_details_fragment",
                    bundle
                )
                setReorderingAllowed(true)
                addToBackStack("help_details_fragment")
            }
        }
    }


    /**
     * All view lookups below expect the ids in help_details_fragment. Each optional panel is shown
     * or hidden here on every bind, so a reused view never keeps stale visibility.
     */
    private fun bindHelpContent(root: View, bundle: Bundle) {
        menuSettingsActivity = activity as MenuSettingActivity
        val preferenceStore = PreferenceStore(requireContext())
        //Get content information from arguments - start
        val header = bundle.getString("title", "")
        val description = bundle.getString("description", "")
        val showHelpImage = bundle.getBoolean("show_image_help", false)
        val showStorageContainer = bundle.getBoolean("show_storage", false)
        // The battery, connection, marker and take-picture panels all need custom_view. Beyond
        // that, battery matches on the header text while the other three match on screen_title.
        val showBatteryView =
            header.contains("Battery") && bundle.getBoolean("custom_view", false)
        val helpImageId = bundle.getInt("image_help", -1)
        val screenTitle = bundle.getString("screen_title", "")
        val showConnectionView =
            screenTitle.contains("Connection") && bundle.getBoolean("custom_view", false)
        val showMarkerViews =
            screenTitle.contains("Markers") && bundle.getBoolean("custom_view", false)
        val showTakePictures =
            screenTitle.contains("Take Picture") && bundle.getBoolean("custom_view", false)
        // If this key is missing the state is 0. The "C" row would then open camera settings.
        val stateOfFragment = bundle.getInt("state_of_fragment")
        val showNextScreenTextA = bundle.getString("click_to_other_screen_a", "")
        val showNextScreenTextB = bundle.getString("click_to_other_screen_b", "")
        val showNextScreenTextC = bundle.getString("click_to_other_screen_c", "")
        val helpImageCaption = bundle.getString("help_image_caption", "")
        val showConnectionPopup = bundle.getBoolean("show_connection_message", false)
        val removePadding = bundle.getBoolean("remove_padding", false)
        val centerText = bundle.getBoolean("center_top_text", false)


        //Layouts and Views - start
        val headerDescriptionContainer: LinearLayout =
            root.findViewById(R.id.header_description_container)
        val headerTextView = root.findViewById<TextView>(R.id.header_tv)
        val descriptionTextView = root.findViewById<TextView>(R.id.description_tv)
        val helpImageIV = root.findViewById<ImageView>(R.id.help_img)
        val smallHelpImageIV = root.findViewById<ImageView>(R.id.small_image_guide)
        val helpImageCaptionTV = root.findViewById<TextView>(R.id.small_image_guide_caption)

        //connection popup - start
        val connectionPopupContainer: LinearLayout =
            root.findViewById(R.id.camera_connection_popup)
        //connection popup - end

        //Storage Info - start
        val horizontalStoragePb = root.findViewById<ProgressBar>(R.id.storage_info)
        val horizontalStorageContainer: LinearLayout =
            root.findViewById(R.id.storage_info_container)
        val memoryAvailableTV = root.findViewById<TextView>(R.id.gb_available_tv)
        val memoryUsedTV = root.findViewById<TextView>(R.id.gb_used_tv)
        //Storage Info - end

        //Battery state view - start
        val batteryCustomViewContainer: LinearLayout =
            root.findViewById(R.id.custom_view_container) // General container
        val batteryStateIV = root.findViewById<ImageView>(R.id.battery_state_iv)
        val batteryMessageTV = root.findViewById<TextView>(R.id.battery_message_tv)
        //Battery state view - end

        //Connection Guide custom view - start
        val connectionInfoCustomViewContainer: LinearLayout =
            root.findViewById(R.id.connection_custom_view_container)
        //Connection Guide custom view - end

        //Marker Guide custom view - start
        val markersDetailsCustomViewContainer: LinearLayout =
            root.findViewById(R.id.markers_help_details)
        //Marker Guide custom view - end

        //Take pictures custom view - start
        val takePictureGuide: ConstraintLayout =
            root.findViewById(R.id.take_pictures_guide)
        //Take pictures custom view - end

        //GO TO NEXT SCREEN ARROW - start
        val nextScreenLayoutA: LinearLayout =
            root.findViewById(R.id.next_screen_container_A)
        val nextScreenLayoutB: LinearLayout =
            root.findViewById(R.id.next_screen_container_B)
        val nextScreenLayoutC: LinearLayout =
            root.findViewById(R.id.next_screen_container_C)
        val clickToOtherScreenATextView = root.findViewById<TextView>(R.id.next_screen_text_A)
        val clickToOtherScreenBTextView = root.findViewById<TextView>(R.id.next_screen_text_B)
        val clickToOtherScreenCTextView = root.findViewById<TextView>(R.id.next_screen_text_C)
        val clickToOtherScreenViewA = root.findViewById<ImageView>(R.id.next_screen_image_A)
        val clickToOtherScreenViewB = root.findViewById<ImageView>(R.id.next_screen_image_B)
        val clickToOtherScreenViewC = root.findViewById<ImageView>(R.id.next_screen_image_C)
        //GO TO NEXT SCREEN ARROW - end

        //Layouts and Views - end

        //setup values - start
        headerTextView.text = header
        descriptionTextView.text = description
        // Centering is only applied, never reset, because the view is freshly inflated for each
        // bind.
        if (centerText) {
            headerDescriptionContainer.gravity = Gravity.CENTER
            headerTextView.gravity = Gravity.CENTER
            descriptionTextView.gravity = Gravity.CENTER
        }

        // A row's arrow image gets a click listener only when that row has label text, so hidden
        // rows stay inert.
        if (showIfNotEmpty(showNextScreenTextA, nextScreenLayoutA)) {
            clickToOtherScreenATextView.text = showNextScreenTextA
            clickToOtherScreenViewA.setOnClickListener {
                openNextScreen(stateOfFragment, bundle)
            }
        }
        if (showIfNotEmpty(showNextScreenTextB, nextScreenLayoutB)) {
            clickToOtherScreenBTextView.text = showNextScreenTextB
            clickToOtherScreenViewB.setOnClickListener {
                openDetailsScreen(stateOfFragment)
            }
        }
        if (showIfNotEmpty(showNextScreenTextC, nextScreenLayoutC)) {
            clickToOtherScreenCTextView.text = showNextScreenTextC
            clickToOtherScreenViewC.setOnClickListener {
                openHelpScreen(stateOfFragment, bundle)
            }
        }

        updateStorageInfo(
            preferenceStore,
            memoryUsedTV, memoryAvailableTV, horizontalStoragePb
        )

        // With a description present, the small inline image and the storage bar sit under the
        // text. With no description, the large stand-alone image is used instead.
        if (showIfNotEmpty(description, headerDescriptionContainer)) {
            if (showIf(showHelpImage, smallHelpImageIV)) {
                // helpImageId defaults to -1 and is used only when show_image_help is set, so
                // callers setting that flag must also pass image_help.
                smallHelpImageIV.setImageResource(helpImageId)
                if (removePadding) {
                    smallHelpImageIV.scaleType = ImageView.ScaleType.FIT_XY
                    smallHelpImageIV.adjustViewBounds = true
                    // Replacing the layout params stretches the image to the parent's full width.
                    // It also drops any margins or weight set for it in the layout.
                    smallHelpImageIV.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            if (showIf(showStorageContainer, horizontalStorageContainer)) {
                // Showing the storage bar replaces the header passed in the arguments with the
                // camera's total memory, with the fraction cut off; for example, 64.0 gives "The
                // camera has 64GB internal memory".
                headerTextView.text = "The camera has ${
                    preferenceStore.totalCameraMemory.toInt()
                }GB internal memory"
            }
        } else {
            // No description, show only image
            if (showIf(showHelpImage, helpImageIV)) {
                helpImageIV.setImageResource(helpImageId)
            }
        }

        showIf(showBatteryView, batteryCustomViewContainer)
        // The battery icon and text are updated whether or not their container is visible.
        updateBatteryIcon(preferenceStore,batteryStateIV, batteryMessageTV)

        if (showIf(showConnectionView, connectionInfoCustomViewContainer)) {
            val layoutParams = headerDescriptionContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Moves the header and description down by 160dp to make room for the connection
            // panel. On a screen with density 2.0 this is 320 pixels.
            layoutParams.topMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    160f,
                    resources.displayMetrics
                ).toInt()
            // Assigning the params back makes the container lay out again with the new margin.
            headerDescriptionContainer.layoutParams = layoutParams
        }

        showIf(showMarkerViews, markersDetailsCustomViewContainer)

        if (showIf(showTakePictures, takePictureGuide)) {
            val tapAndShootText = takePictureGuide.findViewById<TextView>(R.id.tap_and_shoot_text)
            val tapAndShootArrowButton = takePictureGuide.findViewById<ImageButton>(R.id.tap_and_shoot_arrow_button)
            val tapAndShootImageButton = takePictureGuide.findViewById<ImageView>(R.id.tap_and_shoot_image_button)

            val dragAndShootText = takePictureGuide.findViewById<TextView>(R.id.drag_and_shoot_text)
            val dragAndShootArrowButton = takePictureGuide.findViewById<ImageButton>(R.id.drag_and_shoot_arrow_button)
            val dragAndShootImageButton = takePictureGuide.findViewById<ImageView>(R.id.drag_and_shoot_image_button)

            val pointAndShootText = takePictureGuide.findViewById<TextView>(R.id.point_and_shoot_text)
            val pointAndShootArrowButton = takePictureGuide.findViewById<ImageButton>(R.id.point_and_shoot_arrow_button)
            val pointAndShootImageButton = takePictureGuide.findViewById<ImageView>(R.id.point_and_shoot_image_button)

            // The label, arrow and image of each shooting mode all open the same video. Each click
            // first writes its key into the shared bundle and then forces state 12, whatever this
            // page's own state is.
            arrayOf(tapAndShootText, tapAndShootArrowButton, tapAndShootImageButton).forEach{
                it.setOnClickListener{
                    bundle.putString("help_video_key", "tap_and_shoot")
                    openHelpScreen(12,bundle)
                }
            }
            arrayOf(dragAndShootText, dragAndShootArrowButton, dragAndShootImageButton).forEach{
                it.setOnClickListener{
                    bundle.putString("help_video_key", "drag_and_shoot")
                    openHelpScreen(12,bundle)
                }
            }
            arrayOf(pointAndShootText, pointAndShootArrowButton, pointAndShootImageButton).forEach{
                it.setOnClickListener{
                    bundle.putString("help_video_key", "point_and_shoot")
                    openHelpScreen(12,bundle)
                }
            }
        }
        showIf(showConnectionPopup, connectionPopupContainer)

        // The caption belongs to the small image, but it shows whenever caption text is given,
        // whether or not that image is visible.
        if(showIfNotEmpty(helpImageCaption, helpImageCaptionTV)){
            helpImageCaptionTV.text = helpImageCaption
        }

        // Done last so the toolbar matches the screen_title taken from the arguments. An empty
        // title clears the toolbar text.
        menuSettingsActivity.setToolbarTitle(screenTitle)
    }

}
