/*
 * Lets the user name a map marker, add a note and pick an icon from four paged grids. The result
 * either creates a marker at a given latitude and longitude or edits a stored one. onCreateView
 * reads the arguments, fills in defaults, loads the stored marker in edit mode and picks the
 * starting page; IconPagerAdapter supplies the pages as IconFragments. The chosen icon, the edited
 * marker and the adapter sit in static fields so the page fragments can reach them, which means
 * all instances share one selection. Confirming sends the result to the hosting activity through
 * MarkerDialogListener.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.image.dao.JournalEntry;
import app.image.dao.Marker;
import app.database.DatabaseManager;
import app.mapicons.MapIcon;
import app.mapicons.MapIcons;
import me.relex.circleindicator.CircleIndicator;

public class MarkerDialog extends DialogFragment implements View.OnClickListener {
    private double lat;
    private double lng;
    private ViewPager pager;
    /**
     * Static so that IconFragment pages can reach it through getPagerAdapter(); each onCreateView
     * replaces it.
     */
    private static IconPagerAdapter pagerAdapter;;
    private EditText nameInput;
    private EditText noteInput;
    private MarkerDialogListener listener; // activity implementing this interface
    /**
     * Set only in edit mode; onCreateView first resets it to null, so a new-marker dialog never
     * sees a previous edit.
     */
    private static Marker selectedMarker;
    private JournalEntry existingMarker;
    /**
     * Holds the single icon chosen across all pages; whenever it changes, refreshSelection clears
     * the flag on icons with a different image.
     */
    private static MapIcon selectedIcon;
    private Database database;

    /**
     * When true, confirming adds a new marker; when false, it sends an update for markerLocalId.
     */
    private boolean isMarker = true;
    private boolean isVideo = true;

    // Used in marker edit mode
    private int markerLocalId;
    private String markerName;

    // Expose these components to fragment pages
    static Marker getSelectedMarker() { return selectedMarker; }
    static IconPagerAdapter getPagerAdapter() { return pagerAdapter; }
    static MapIcon getSelectedIcon() { return selectedIcon; }
    static void setSelectedIcon(MapIcon icon) { selectedIcon = icon; }

    // Draws a bitmap over a filled circle of the given color and returns the result
    public static Bitmap addCircleBorder(Bitmap src, int borderColor) {
        int width = src.getWidth();
        int height = src.getHeight();
        // The output is 10 pixels larger than the source on each axis: a 40x40 icon gives a 50x50
        // bitmap and a circle centred at (25, 25) with radius 25.
        int newWidth = width + 10;
        int newHeight = height + 10;

        // Create a new bitmap
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // Create a new paint object
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Create a new canvas
        Canvas canvas = new Canvas(output);
        // Starts from fully transparent pixels, so only the circle and the icon are visible in the
        // result.
        canvas.drawARGB(0, 0, 0, 0);

        // Draw the colored background circle
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(null);
        paint.setColor(borderColor);
        // The integer division runs before the conversion to float, so an odd size such as 51
        // gives a centre and radius of 25, not 25.5.
        float cx = newWidth/2;
        float cy = newHeight/2;
        float radius = newWidth/2;
        canvas.drawCircle(cx, cy, radius, paint);

        // Draw the bitmap onto the canvas
        paint.setColor(Color.WHITE);
        // The icon is drawn at offset (4, 5) inside the 10-pixel margin.
        canvas.drawBitmap(src, 4 , 5, paint);
        // The source bitmap is recycled here, so the caller must not use src after this call.
        src.recycle();

        return output;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MarkerDialogListener; otherwise attaching throws
        // ClassCastException.
        listener = (MarkerDialogListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // set dialog size
        int width = getResources().getDimensionPixelSize(R.dimen.marker_dialog_width);
        // The width comes from a dimension resource and the height wraps the content; this is
        // applied on every resume, once the dialog window exists.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.marker_dialog, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // disable title bar
        database = Database.getInstance(getContext());

        // Dialog dependencies
        selectedMarker = null; // reset selected marker
        // Clears the flag on any icon left selected by an earlier dialog, because selectedIcon is
        // static and outlives that dialog.
        if(selectedIcon != null) selectedIcon.setFlagged(false);
        selectedIcon = null;


        // Retrieve arguments
        lat = getArguments().getDouble("lat_key");
        lng = getArguments().getDouble("lng_key");
        String floorplanId = getArguments().getString("floor_id_key");
        String serverId = getArguments().getString("server_id_key");
        isMarker = getArguments().getBoolean("is_marker_key");
        isVideo = getArguments().getBoolean("is_video_key", false);
        // Zero or less means a new marker; a positive id turns on edit mode below.
        markerLocalId = getArguments().getInt("marker_local_id"); // defaults to 0
        markerName = getArguments().getString("marker_name");

        final int numMarkers;
        // Used only for the default name: with 4 markers already stored for this floor plan and
        // server, the field shows "Marker 5".
        numMarkers = new DatabaseManager(getActivity()).countMarkers(floorplanId, serverId);

        // Find important views
        nameInput = view.findViewById(R.id.marker_name);
        noteInput = view.findViewById(R.id.note);

        nameInput.setText("Marker " + (numMarkers + 1));
        pager = view.findViewById(R.id.pager);
        pagerAdapter = new IconPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Keeps all four icon pages alive, so refreshSelection still reaches each page's grid
        // after the user swipes away.
        pager.setOffscreenPageLimit(4);
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);

        indicator.setViewPager(pager);

        ImageView confirm = view.findViewById(R.id.add);
        confirm.setOnClickListener(this);

        // A passed name replaces the numbered default.
        if(markerName != null) {
            nameInput.setText(markerName);
        }

        if(markerLocalId > 0) {
            // The user is editing an esiting marker
            selectedMarker = database.getVideoDao().getById(markerLocalId);
            String markerNote = database.getSettingsDao().getNoteById(markerLocalId);
            if(markerNote != null) noteInput.setText(markerNote);

            // Maps the stored colour to its page: blue to 0, green to 1, red to 2 and anything
            // else to the last page.
            switch(selectedMarker.getColor()) {
                case "blue":
                    pager.setCurrentItem(0);
                    break;
                case "green":
                    pager.setCurrentItem(1);
                    break;
                case "red":
                    pager.setCurrentItem(2);
                    break;
                default:
                    pager.setCurrentItem(3);
                    break;

            }
        }

        // Only new markers auto-select an icon; in edit mode the page fragments flag the stored
        // icon instead.
        if(selectedMarker == null){
            // marker is null for a new marker
            if(isVideo) {
                // The marker is video
                pager.setCurrentItem(3);
                // selectPage only sets a flag that IconFragment reads when its view is created, so
                // the default icon is picked only on a page whose view is built after this call.
                pagerAdapter.selectPage(3);
            }
            else {
                pager.setCurrentItem(0);
                pagerAdapter.selectPage(0);
            }
        }

        return view;

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.add) {
            String markerName = nameInput.getText().toString().trim();
            String description = noteInput.getText().toString().trim();

            // The name is trimmed first; an empty name does nothing, so the dialog stays open and
            // no error is shown.
            if (!markerName.contentEquals("")) {
                if(isMarker) {
                    // selectedIcon is still null if no page auto-selected an icon and the user
                    // tapped nothing; it is passed on as it is.
                    listener.addMarker(new LatLng(lat, lng), selectedIcon, markerName, description);

                    dismiss();
                }
                else {
                    if(description != null) {
                        // A note equal to the old note, or an empty note, is passed on as null
                        if(existingMarker != null && existingMarker.getNote() != null && existingMarker.getNote().equals(description)) description = "";

                        if(description.equals("")) description = null;
                    }

                    if(selectedIcon != null) {
                        // Only report the edit when an icon is selected

                        listener.updateMarker(markerLocalId, markerName, selectedIcon.getColor(), selectedIcon.getKey(), description);

                    }

                    // Closes whether or not updateMarker ran, so an edit with no icon selected is
                    // dropped.
                    dismiss();
                }
            }

        }
    }

    /**
     * Always four pages in the fixed order blue, green, red, other, matching the page indexes used
     * in onCreateView and the tint index in IconGridAdapter.
     */
    class IconPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private IconFragment blueFragment = new IconFragment();
        private IconFragment greenFragment = new IconFragment();
        private IconFragment redFragment = new IconFragment();
        private IconFragment otherFragment = new IconFragment();

        public IconPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);

            blueFragment = new IconFragment();
            greenFragment = new IconFragment();
            redFragment = new IconFragment();
            otherFragment = new IconFragment();
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment fragment = null;
            Bundle args = new Bundle();
            // Each page gets its index as "which", which IconFragment uses to choose its icon list
            // and border tint; an index outside 0 to 3 returns null.
            args.putInt("which", pos);

            switch(pos) {
                case 0:
                    fragment = blueFragment;
                    break;
                case 1:
                    fragment = greenFragment;
                    break;
                case 2:
                    fragment = redFragment;
                    break;
                case 3:
                    fragment = otherFragment;
                    break;
            }

            if(fragment != null) fragment.setArguments(args);

            return fragment;
        }

        /**
         * Marks one page to auto-select a default icon when its view is created; any other index
         * is ignored.
         */
        public void selectPage(int page) {
            switch(page) {
                case 0:
                    blueFragment.enableAutoSelect();
                    break;
                case 1:
                    greenFragment.enableAutoSelect();
                    break;
                case 2:
                    redFragment.enableAutoSelect();
                    break;
                case 3:
                    otherFragment.enableAutoSelect();
                    break;
            }
        }

        /**
         * Called after each tap on an icon, so every page unflags icons that no longer match the
         * chosen one.
         */
        public void refreshSelection() {
            blueFragment.refreshSelection();
            greenFragment.refreshSelection();
            redFragment.refreshSelection();
            otherFragment.refreshSelection();
        }
    }

    @SuppressLint("ValidFragment")
    public static class IconFragment extends androidx.fragment.app.Fragment {
        /**
         * Empty until onCreateView runs, so refreshSelection on a page that has not been built yet
         * changes nothing.
         */
        private ArrayList<MapIcon> icons = new ArrayList<>();
        private GridView gridView;
        private IconGridAdapter gridAdapter;
        /**
         * Set by selectPage before the view is built; only pages 0 and 3 act on it.
         */
        private boolean autoSelect = false;

        public void enableAutoSelect() { this.autoSelect = true; }

        /**
         * Requires a selected icon, because its resource id is read for every icon; each caller
         * sets one first. Icons are compared by resource id, so the chosen icon keeps its flag,
         * and so does any other icon with the same image.
         */
        public void refreshSelection() {
            for(MapIcon icon : icons) {
                if(icon.getResId() != getSelectedIcon().getResId()){
                    icon.setFlagged(false);
                }
            }

            if(gridAdapter != null) gridAdapter.notifyDataSetChanged();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.marker_fragment, container, false);

            // The page index comes from IconPagerAdapter, defaulting to the blue page.
            int which = getArguments().getInt("which", 0);
            icons = MapIcons.iconsForColor(which);


            gridView = (GridView) view.findViewById(R.id.gridView);
            gridAdapter = new IconGridAdapter(icons, which);
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Set and mark the global marker icon
                    setSelectedIcon(icons.get(position));
                    getSelectedIcon().setFlagged(true);

                    // Refresh the selection on every page
                    refreshSelection();
                    // The adapter pass refreshes this page again along with the other three.
                    getPagerAdapter().refreshSelection();
                }
            });

            if(selectedMarker != null) {
                // If the user is editing an existing marker, then select the appropriate image in the grid view
                for(MapIcon icon : icons) {
                    // A stored colour equal to the string "null" matches on icon key alone;
                    // otherwise both colour and key must match.
                    if(selectedMarker.getColor().equals("null")) {
                        if(icon.getKey().equals(selectedMarker.getIcon())) {
                            setSelectedIcon(icon.setFlagged(true));
                            refreshSelection();
                        }
                    }
                    else {
                        if (icon.getColor().equals(selectedMarker.getColor()) && icon.getKey().equals(selectedMarker.getIcon())) {
                            setSelectedIcon(icon.setFlagged(true));
                            refreshSelection();
                        }
                    }
                }
            } else {
                // The user is creating a new marker
                if(getSelectedIcon() == null) {
                    // The user has not selected an icon yet
                    if(which == 0 && autoSelect) {
                        // The user is on the blue page, "select" the blue marker icon
                        final MapIcon blueMarkerIcon = icons.get(0);
                        setSelectedIcon(blueMarkerIcon.setFlagged(true));
                        refreshSelection();
                    }
                    else if(which == 3 && autoSelect) {
                        // The user is on the video page, "select" the video marker icon
                        final MapIcon videoMarkerIcon = icons.get(4);
                        // Requires the last page's list to hold at least five icons; fewer throws
                        // IndexOutOfBoundsException.
                        setSelectedIcon(videoMarkerIcon.setFlagged(true));
                        refreshSelection();
                    }
                }
            }

            return view;
        }

        /**
         * Draws one page's icons; tint is the page index and picks the border colour for the
         * flagged icon.
         */
        class IconGridAdapter extends BaseAdapter {
            private ArrayList<MapIcon> icons;
            private int tint;

            public IconGridAdapter(ArrayList<MapIcon> icons, int tint) {
                this.icons = icons;
                this.tint = tint;
            }

            @Override
            public int getCount() {
                return icons.size();
            }

            @Override
            public Object getItem(int position) {
                return icons.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView;

                // Reuses a recycled row view when the grid offers one.
                if(view == null) {
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    view = inflater.inflate(R.layout.marker_imagerow, parent, false);
                }

                final MapIcon icon = icons.get(position);
                ImageView imageView = view.findViewById(R.id.imageView);

                // Set default image resource, no alpha
                imageView.setImageResource(icon.getResId());

                if(icon.isFlagged()) {
                    // The flagged icon is decoded on each bind and handed to addCircleBorder,
                    // which recycles it and returns the bordered copy that is shown.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), icon.getResId());

                    // All four border colours share alpha 0x4F, so the circle is translucent
                    // behind the icon; a tint outside 0 to 3 shows the decoded icon with no
                    // border.
                    if(tint == 0) bitmap = addCircleBorder(bitmap, 0x4F0000FF); // blue border
                    else if(tint == 1) bitmap = addCircleBorder(bitmap, 0x4F00FF00); // green border
                    else if(tint == 2) bitmap = addCircleBorder(bitmap, 0x4FFF0000); // red border
                    else if(tint == 3) bitmap = addCircleBorder(bitmap, 0x4FFFFF00); // yellow border

                    if(bitmap != null) imageView.setImageBitmap(bitmap);
                }
                else {
                    imageView.setImageResource(icon.getResId());
                    // Clears the background of a recycled row for an unflagged icon.
                    view.setBackgroundColor(Color.argb(0, 0, 0, 0));
                }

                return view;
            }
        }

    }

    /**
     * Implemented by the host activity: addMarker serves new markers and updateMarker serves
     * edits.
     */
    public interface MarkerDialogListener {
        /**
         * selectedIcon may be null when nothing was chosen; description is the trimmed note and
         * may be empty.
         */
        void addMarker(LatLng latLng, MapIcon selectedIcon, String markerName, String description);

        /**
         * Reports the edited name, icon and note of an existing marker.
         * @param markerLocalId local id of the edited marker.
         */
        void updateMarker(int markerLocalId, String newMarkername, String color, String key, String note);

    }
}
