/*
 * Shows a help menu with two collapsible lists, camera topics and project topics, inside a
 * MenuSettingActivity. onCreateView inflates the layout, then onViewCreated fills both item lists
 * once and wires their adapters and toggles. A tapped item comes back through
 * onHelpMenuItemSelected, and showHelpDetails turns its id into an argument Bundle. A fragment
 * transaction then replaces the activity's fragment_container with the detail screen. onResume
 * sets the toolbar title through the activity reference that setupViews stores, so views must be
 * set up before resume.
 */
package app.camera

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HelpMenuAdapter
import app.adapters.HelpMenuListener
import app.core.FragmentUtils
import app.core.PreferenceStore
import app.image.dao.HelpMenuItem
import com.cysatro.sitemapcamcontrolcenter.R
import com.cysatro.vrsitetour.activities.MenuSettingActivity

/**
 * The fragment listens to its own adapters, so item taps from both lists end in the same
 * showHelpDetails call.
 */
class HelpMenuFragment : Fragment(), HelpMenuListener {
    private lateinit var settingsActivity: MenuSettingActivity
    private lateinit var appPreferences: PreferenceStore
    private val projectItems = ArrayList<HelpMenuItem>()
    private val cameraItems = ArrayList<HelpMenuItem>()

    companion object {
        // Despite the name, this returns an argument Bundle, not a fragment. The keys match the id
        // 0 case of showHelpDetails, except that state_of_fragment is missing. With a null
        // context, only custom_view, show_image_help and image_help are set and every text key is
        // left out.
        fun newInstance(context: Context?) : Bundle{
            return Bundle().apply {
                context?.let {
                    putString("screen_title", it.getString(R.string.camera_connection))
                    putString("title", "360 Camera")
                    putString("description", it.getString(R.string.three_sixty_image_help_description))
                    putString("help_image_caption", it.getString(R.string.camera_connection_help_image_caption))
                    putBoolean("show_connection_message", true)
                }
                putBoolean("custom_view", true)
                putBoolean("show_image_help", true)
                putInt("image_help", R.drawable.camera_connection_v6_0 )
            }
        }
    }

    /**
     * Each id is the key that showHelpDetails switches on, so a new entry needs a matching case
     * there or it falls to the else branch.
     */
    private fun populateCameraItems() {
        cameraItems.add(HelpMenuItem(0, "Camera Connection"))
        cameraItems.add(HelpMenuItem(1, "Camera Mode"))
        // Storage appears only when stored camera memory is nonzero, and Battery Life only when
        // the stored level is nonzero. A camera that never reported either value gives a
        // three-item list: ids 0, 1 and 5.
        if (appPreferences.getTotalCameraMemory() != 0f)
            cameraItems.add(HelpMenuItem(2, "Storage"))
        if (appPreferences.getBatteryLevel() != 0.0)
            cameraItems.add(HelpMenuItem(3, "Battery Life"))
        cameraItems.add(HelpMenuItem(5, "Environmental Data Sensor"))
    }

    private fun populateProjectItems() {
        projectItems.add(HelpMenuItem(6, "New Project"))
        projectItems.add(HelpMenuItem(7, "Floor Plan"))
        projectItems.add(HelpMenuItem(8, "360 Photo"))
        projectItems.add(HelpMenuItem(9, "360 Video"))
        projectItems.add(HelpMenuItem(11, "Markers"))
        projectItems.add(HelpMenuItem(12, "Take Picture"))
    }

    /**
     * The whole header row takes the click, not only the icon, and each row controls just its own
     * list.
     */
    private fun setupHelpToggle(layout: LinearLayout, recyclerView: RecyclerView, containerIcon: ImageView) {
        layout.setOnClickListener {
            toggleRecyclerVisibility(recyclerView, containerIcon, it)
        }
    }

    private fun toggleRecyclerVisibility(recyclerView: RecyclerView, containerIcon: ImageView, view: View) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and expands. The
        // icon is swapped in step so plus means collapsed and minus means expanded.
        if (recyclerView.visibility == View.VISIBLE) {
            recyclerView.visibility = View.GONE
            containerIcon.setImageResource(R.drawable.ic_plus_circle_gold_icon)
        } else {
            recyclerView.visibility = View.VISIBLE
            containerIcon.setImageResource(R.drawable.ic_vrst_help_container_minus)
        }
    }

    private fun setupViews(view: View) {
        // The cast fails if the host is any other activity. The stored reference is what onResume
        // uses to set the toolbar title.
        settingsActivity = activity as MenuSettingActivity
        // Both adapters hold the same list objects that the populate methods filled, so the lists
        // must be filled before this runs, as onViewCreated does.
        val projectAdapter = HelpMenuAdapter(projectItems, this)
        val cameraAdapter = HelpMenuAdapter(cameraItems, this)
        val recyclerViewProjects = view.findViewById<RecyclerView>(R.id.projects_rv)
        val recyclerViewCamera = view.findViewById<RecyclerView>(R.id.camera_rv)
        val cameraHelp = view.findViewById<LinearLayout>(R.id.cam_help)
        val projectHelp = view.findViewById<LinearLayout>(R.id.project_help)
        val cameraHelpIcon = view.findViewById<ImageView>(R.id.cam_help_icon)
        val projectHelpIcon = view.findViewById<ImageView>(R.id.project_help_icon)

        setupRecyclerView(recyclerViewCamera, cameraAdapter)
        setupRecyclerView(recyclerViewProjects, projectAdapter)

        setupHelpToggle(cameraHelp, recyclerViewCamera, cameraHelpIcon)
        setupHelpToggle(projectHelp, recyclerViewProjects, projectHelpIcon)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: HelpMenuAdapter) {
        recyclerView.apply {
            // Fixed size is declared because the lists never change after setup.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            this.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun showHelpDetails(helpMenuItem: HelpMenuItem) {
        val helpItemIndex = helpMenuItem.id
        // The defaults go in first and each case below overwrites only the keys it needs. For
        // example, id 3 ends with state_of_fragment 3, title "Battery Life", screen_title "Camera
        // Battery Life" and custom_view true.
        val bundle = Bundle().apply {
            putInt("state_of_fragment", helpItemIndex)
            putString("screen_title", helpMenuItem.title) // Default title based on help item
            putString("title", helpMenuItem.title)
        }
        when (helpItemIndex) {
            // Builds the same connection screen that newInstance describes, with state_of_fragment
            // 0 kept from the defaults.
            0 -> {
                bundle.apply {
                    putString("screen_title", getString(R.string.camera_connection))
                    putString("title", "360 Camera")
                    putString("description", getString(R.string.three_sixty_image_help_description))
                    putBoolean("custom_view", true)
                    putBoolean("show_image_help", true)
                    putBoolean("show_connection_message", true)
                    putInt("image_help", R.drawable.camera_connection_v6_0)
                    putString("help_image_caption", getString(R.string.camera_connection_help_image_caption))
                }
            }
            1 -> bundle.apply {
                putString("description", "Select the mode you want to shoot.")
                putInt("image_help", R.drawable.camera_mode_v6_0)
                putBoolean("show_image_help", true)
                putBoolean("remove_padding", true)
                putString("title", "Switch between Video and Photo")
                // This needs an attached context. On a large or extra-large screen the detail text
                // is marked to be centred at the top.
                if(context?.let { isLargeScreen(it) }!!)
                    putBoolean("center_top_text", true)

            }
            // The title is a fixed string, not the value PreferenceStore reports for total memory.
            2 -> bundle.apply {
                putBoolean("show_storage", true)
                putString("title", "The camera has 19GB internal memory")
                putString("description", "Manage your storage - Media Gallery")
            }
            3 -> bundle.apply {
                putString("title", "Battery Life")
                putString("screen_title", "Camera Battery Life")

                putBoolean("custom_view", true)
            }
            4 -> bundle.apply {
                putBoolean("show_text_help", true)
                putString("description", "In order for VR Site Tour to work properly, location \nservices should be turned on.")
            }
            5 -> bundle.apply {
                putBoolean("show_text_help", true)
                // context?.getString stores null for the description if the fragment has been
                // detached.
                putString("description", context?.getString(R.string.environmental_help_description))
                putString("click_to_other_screen_a", "View your Environmental Data Sensor Setting")
            }
            6 -> bundle.apply {
                putBoolean("show_text_help", true)
                putString("description", context?.getString(R.string.new_project_help_description))
            }
            7 -> bundle.apply {
                putBoolean("show_text_help", true)
                putString("description", context?.getString(R.string.new_fp_help_description))
            }
            8 -> bundle.apply {
                putBoolean("show_image_help", true)
                putBoolean("show_text_help", true)
                putInt("image_help", R.drawable.camera_mode_360)
                putString("description", context?.getString(R.string.three_sixty_image_help_description))
                putString("click_to_other_screen_a", "How to connect to camera via WiFi")
            }
            9 -> bundle.apply {
                putBoolean("show_image_help", true)
                putInt("image_help", R.drawable.camera_mode_360_video)
                putBoolean("show_text_help", true)
                putString("description", context?.getString(R.string.three_sixty_video_help_description))
                putString("click_to_other_screen_a", "How to connect to camera via WiFi")
            }
            10 -> bundle.apply {
                putBoolean("show_image_help", true)
                putBoolean("show_text_help", true)
                putInt("image_help", R.drawable.notes_tags_v6)
                putString("description", "You can add notes/tags to any location marker. \n\nSelect a location marker then hit tag to add notes or new tags")

            }
            11 -> bundle.apply {
                putString("title", "Markers in Different States")
                putBoolean("custom_view", true)
            }
            12 -> bundle.apply {
                putString("title", "3 Ways to Take a Picture")
                putBoolean("custom_view", true)
            }
            else -> bundle.putBoolean("show_image_help", true)
        }
        // The transaction comes from the host activity's manager, so the menu is replaced in the
        // activity's container rather than nested inside this fragment. A detached fragment throws
        // here.
        val transaction = activity?.supportFragmentManager!!.beginTransaction()
        // The tag "help_details_fragment" lets other code find the detail screen later. commit()
        // is asynchronous, so the swap happens on a later main-thread pass.
        FragmentUtils.companion.replaceFragment(transaction, R.id.fragment_container, "help_details_fragment", bundle)
        transaction.commit()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new PreferenceStore is made on each view creation, so storage and battery entries
        // follow whatever values are stored at that moment.
        appPreferences = PreferenceStore(context)
        // Views are wired on every creation, a rebuild from saved state (e.g. a rotation) too; the
        // emptiness checks keep the lists from filling twice if this runs again on the same
        // instance.
        if (cameraItems.isEmpty()) {
            populateCameraItems()
        }
        if (projectItems.isEmpty()) {
            populateProjectItems()
        }
        // This runs after the fill so both adapters start with their full lists.
        setupViews(view)

    }

    override fun onHelpMenuItemSelected(helpMenuItem: HelpMenuItem) {
        showHelpDetails(helpMenuItem)
    }

    fun isLargeScreen(context: Context): Boolean {
        // The mask keeps only the size bits, and infix 'and' binds tighter than '>=', so the size
        // class itself is compared. For example, SIZE_LARGE (3) or SIZE_XLARGE (4) passes, while
        // SIZE_NORMAL (2) fails.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a detail screen restores the "Help" title
        // that the detail screen may have changed.
        settingsActivity.setToolbarTitle("Help")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.help_fragment, container, false)
    }
}
