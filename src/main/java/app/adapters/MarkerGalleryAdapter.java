/*
 * Backs an expandable list of GalleryItem groups. getGroupView draws each one either as a
 * separator or as a gallery row whose controls depend on the current tab from TabProvider. A group
 * has at most one child: a horizontal RecyclerView ribbon of the marker's Floor records, read from
 * the database's timelapse DAO. getChildView rebuilds that ribbon on each call and stores its list
 * by group id, and getChild reads that map, so getChild needs getChildView to have run for the
 * group. Button taps go to the upload and assign listeners.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.data_manager.local.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.DateUtils2;
import app.image.dao.GalleryItem;
import app.image.dao.Floor;
import app.mapicons.MapIcons;

public class MarkerGalleryAdapter extends BaseExpandableListAdapter {

    /**
     * Ribbon adapters keyed by group id, replaced each time getChildView runs for that group.
     */
    private HashMap childAdapters = new HashMap<>();
    private Context context;
    private ArrayList groups;
    /**
     * Filtered ribbon lists keyed by group id, filled by getChildView and read by getChild.
     */
    private HashMap childrenByGroup;
    private ImageRibbonAdapter.OnRibbonActionListener selectionListener;
    private VideoActionListener uploadListener;
    private TabProvider tabProvider;
    /**
     * Obtained once in the constructor and queried on group and child binds.
     */
    private Database database;
    private AssignListener assignListener;

    public MarkerGalleryAdapter(Context c, ArrayList groups2, ImageRibbonAdapter.OnRibbonActionListener selectionListener2,
                                VideoActionListener uploadListener2, TabProvider tabProvider2, AssignListener assignListener2) {
        this.context = c;
        this.groups = groups2;
        this.childrenByGroup = new HashMap<>();
        this.selectionListener = selectionListener2;
        this.uploadListener = uploadListener2;
        this.tabProvider = tabProvider2;
        this.assignListener = assignListener2;
        this.database = Database.getInstance(c);
    }

    /**
     * Replaces the list reference and redraws. childrenByGroup keeps entries for old ids until
     * getChildView overwrites them.
     */
    public void setGroups(ArrayList groups2) {
        this.groups = groups2;
        notifyDataSetChanged();
    }

    /**
     * Scans every group without stopping early, so when ids repeat the last match gets the notes.
     * An unknown id changes nothing.
     */
    public void setNotesForId(String id, String notes) {
        GalleryItem galleryItem = null;
        Iterator<GalleryItem> iter = this.groups.iterator();
        while (iter.hasNext()) {
            GalleryItem item = iter.next();
            if (item.getId().equals(id)) {
                galleryItem = item;
            }
        }
        if (galleryItem != null) {
            galleryItem.setNotes(notes);
        }

    }


    public Object getChild(int groupPosition, int childPosition) {
        // Needs a list stored by getChildView for this group's id; otherwise the map lookup yields
        // null and this throws NullPointerException.
        return ((ArrayList) this.childrenByGroup.get(((GalleryItem) this.groups.get(groupPosition)).getId())).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return (long) childPosition;
    }

    // Builds a horizontal ribbon with the group's images that have a thumbnail file.
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView2, ViewGroup parent) {
        // A fresh layout is inflated on every call, and the passed view is not reused. Each call
        // therefore also queries the database and builds a new ribbon adapter.
        final View convertView = LayoutInflater.from(this.context).inflate(R.layout.marker_image_scroll_ribbon, parent, false);
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.markerItemChild);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        final GalleryItem ribbonsById = (GalleryItem) this.groups.get(groupPosition);
        // The group id is a String parsed as an int, so a non-numeric id throws
        // NumberFormatException here.
        List<Floor> ribbons = this.database.getTimelapseDao().getByMarkerId(Integer.valueOf(ribbonsById.getId()));
        ArrayList<Floor> ribbonsWithNotes = new ArrayList<>();
        Iterator<Floor> iter = ribbons.iterator();
        while (iter.hasNext()) {
            Floor ribbon = iter.next();
            // Only images with a thumbnail path appear in the ribbon and are counted by getChild.
            if (ribbon.getThumbnailPath() != null) {
                ribbonsWithNotes.add(ribbon);
            }
        }
        // Stored before the adapter is built, so getChild sees the same filtered list the ribbon
        // shows.
        this.childrenByGroup.put(ribbonsById.getId(), ribbonsWithNotes);
        if (ribbonsWithNotes.size() > 0) {
            Floor firstRibbon = (Floor) ribbonsWithNotes.get(0);
            if (!(firstRibbon == null || firstRibbon.getThumbnailPath() == null)) {
                // The group's notes take the first such image's thumbnail path, in the order the
                // database returns them.
                setNotesForId(ribbonsById.getId(), firstRibbon.getThumbnailPath());
            }
        }
        ImageRibbonAdapter adapter = new ImageRibbonAdapter(this.context, ribbonsWithNotes, this.selectionListener);
        this.childAdapters.put(ribbonsById.getId(), adapter);
        recyclerView.setAdapter(adapter);
        if (groupPosition % 2 == 1) {
            recyclerView.setBackgroundColor(Color.rgb(169, 169, 169));
        } else {
            recyclerView.setBackgroundColor(Color.rgb(169, 169, 169));
        }
        adapter.notifyDataSetChanged();
        return convertView;
    }

    /**
     * Returns 1 only for an expandable group whose marker has a positive DAO count. A group that
     * is not expandable, has a count of zero, or hits any exception (such as a non-numeric id)
     * gives 0. The count covers all of the marker's records, including those getChildView drops
     * for having no thumbnail.
     */
    public int getChildrenCount(int groupPosition) {
        try {
            GalleryItem ribbonsById = (GalleryItem) this.groups.get(groupPosition);
            if (!ribbonsById.isExpandable()) {
                return 0;
            }
            if (this.database.getTimelapseDao().countByMarkerId(Integer.valueOf(ribbonsById.getId())) <= 0) {
                return 0;
            }
            return 1;
        } catch (Exception error) {
            return 0;
        }
    }

    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
        // Out-of-range positions return the given view unchanged, which may be null.
        if (groupPosition >= this.groups.size()) {
            return v;
        }
        GalleryItem item = (GalleryItem) this.groups.get(groupPosition);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (!item.isSeparator()) {
            View convertView;
            GroupViewHolder holder;
            // A view with no tag was never built or was inflated as a separator, so a new row is
            // inflated. Tagged views are reused together with their holder.
            if (v == null || v.getTag() == null) {
                convertView = inflater.inflate(R.layout.gallery_row, parent, false);
                holder = new GroupViewHolder();
                holder.syncCheck = (LinearLayout) convertView.findViewById(R.id.syncCheck);
                holder.dateText = (TextView) convertView.findViewById(R.id.textViewDate);
                holder.nameText = (TextView) convertView.findViewById(R.id.markerName);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                holder.iconView = (ImageView) convertView.findViewById(R.id.imageViewIcon);
                holder.photoCountText = (TextView) convertView.findViewById(R.id.textViewNumOfPhotos);
                holder.optionButton = (TextView) convertView.findViewById(R.id.imageOptionButton);
                holder.youtubeButton = (ImageView) convertView.findViewById(R.id.youtubeButton);
                convertView.setTag(holder);
            } else {
                convertView = v;
                holder = (GroupViewHolder) v.getTag();
            }
            try {
                // Even positions get light grey and odd positions white, giving alternating
                // stripes.
                if (groupPosition % 2 != 1) {
                    convertView.setBackgroundColor(Color.rgb(242, 242, 242));
                } else {
                    convertView.setBackgroundColor(Color.rgb(255, 255, 255));
                }
                // The image source is chosen in this order: local file path, then remote URL, then
                // an empty string. Glide loads it with a centre crop and a placeholder drawable.
                String loadLocation = item.getLocalPath();
                if (loadLocation == null) {
                    String loadLocation2 = item.getImageUrl();
                    if (loadLocation2 == null) {
                        loadLocation = "";
                    } else {
                        loadLocation = loadLocation2;
                    }
                    ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(loadLocation).placeholder(2131230958)).centerCrop()).into(holder.imageView);
                } else {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(new File(loadLocation)).placeholder(2131230958)).centerCrop()).into(holder.imageView);
                }
                holder.nameText.setText(item.getName());
                ((TextView) convertView.findViewById(R.id.textViewNotes)).setText(item.getNotes() != null ? item.getNotes() : "");
                String dateformat = DateUtils2.formatEpochDateTime(item.getDate());
                holder.dateText.setText(dateformat);
                ColorDrawable backgroundColor = new ColorDrawable(Color.argb(0, 0, 0, 0));
                if (item.isSynced()) {
                    holder.syncCheck.setVisibility(View.VISIBLE);
                } else {
                    holder.syncCheck.setVisibility(View.GONE);
                }
                // The marker tab shows the map icon and media count. The video tab shows Upload or
                // a play button. Any other tab shows Assign.
                if (this.tabProvider.getCurrentTab() == TabProvider.TabType.MARKER_TAB) {
                    // Any failure in this block, such as a non-numeric id, is swallowed and leaves
                    // the rest of the row as already set.
                    try {
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.photoCountText.setVisibility(View.VISIBLE);
                        holder.optionButton.setVisibility(View.GONE);
                        holder.youtubeButton.setVisibility(View.GONE);
                        ((RequestBuilder) Glide.with(this.context).load(MapIcons.lookupResId(item.getIconType(), item.getIconColor())).dontAnimate()).into(holder.iconView);
                        // Example: a count of 1 shows "1 item", 4 shows "4 items" and 0 shows "0
                        // items". A negative count leaves whatever text the recycled row held.
                        int mediaCount = this.database.getTimelapseDao().countByMarkerId(Integer.valueOf(item.getId()));
                        if (mediaCount == 1) {
                            holder.photoCountText.setText("1 item");
                        } else if (mediaCount >= 0) {
                            holder.photoCountText.setText(mediaCount + " items");
                        }
                    } catch (Exception e) {
                    }
                } else if (this.tabProvider.getCurrentTab() == TabProvider.TabType.VIDEO_TAB) {
                    holder.iconView.setVisibility(View.GONE);
                    holder.photoCountText.setVisibility(View.GONE);
                    // Rows without a video URL offer an upload of the asset. Rows with one show a
                    // play button loaded from a drawable resource.
                    if (item.getVideoUrl() == null) {
                        // Only the Upload button is shown, so the Upload listener set below can be
                        // reached from this row.
                        holder.optionButton.setVisibility(View.VISIBLE);
                        holder.youtubeButton.setVisibility(View.GONE);
                        holder.optionButton.setText("Upload");
                        holder.optionButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                               // Click listeners are set again on each bind, so a recycled row
                               // always calls back with its current item's asset id.
                               getUploadListener(MarkerGalleryAdapter.this).onUploadVideo(item.getAssetId());
                            }
                        });
                    } else {
                        holder.optionButton.setVisibility(View.GONE);
                        holder.youtubeButton.setVisibility(View.VISIBLE);
                        ((RequestBuilder) Glide.with(this.context).load(2131231524).dontAnimate()).into(holder.youtubeButton);
                        holder.youtubeButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                getUploadListener(MarkerGalleryAdapter.this).onPlayVideo(item.getAssetId());
                            }
                        });
                    }
                } else {
                    holder.iconView.setVisibility(View.GONE);
                    holder.youtubeButton.setVisibility(View.GONE);
                    holder.photoCountText.setVisibility(View.GONE);
                    holder.optionButton.setVisibility(View.VISIBLE);
                    holder.optionButton.setText("Assign");
                    holder.optionButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The assign listener may be null, and then a click does nothing. The
                            // asset id String is parsed to an int and throws on non-numeric ids.
                            if (getAssignListener(MarkerGalleryAdapter.this) == null) {
                                return;
                            }
                            getAssignListener(MarkerGalleryAdapter.this).onAssign(Integer.valueOf(item.getAssetId()));
                        }
                    });
                }
            } catch (Exception e2) {
                // A failure while binding is printed, and the partly filled row is still returned.
                e2.printStackTrace();
            }
            return convertView;
        }
        // Separators are inflated fresh each time and carry no holder tag, so they are never
        // reused as gallery rows.
        View convertView2 = inflater.inflate(R.layout.separator, parent, false);
        ((TextView) convertView2.findViewById(R.id.textViewSeparator)).setText(item.getSeparatorText());
        return convertView2;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * These static accessors let the anonymous click listeners read the listener fields when the
     * click happens, not when the row was bound.
     */
    static AssignListener getAssignListener(MarkerGalleryAdapter adapter) {
        return adapter.assignListener;
    }

    static VideoActionListener getUploadListener(MarkerGalleryAdapter adapter) {
        return adapter.uploadListener;
    }

    public interface AssignListener {
        void onAssign(int assetId);
    }

    /**
     * Queried on every group bind, so a tab change takes effect once the list is redrawn.
     */
    public interface TabProvider {
        TabType getCurrentTab();

        enum TabType {
            MARKER_TAB,
            UNASSIGNED_TAB,
            VIDEO_TAB
        }
    }

    public interface VideoActionListener {
        void onPlayVideo(String assetId);

        void onUploadVideo(String assetId);
    }

    /**
     * Cached view lookups, stored as the row view's tag for reuse.
     */
    static class GroupViewHolder {
        LinearLayout syncCheck;
        TextView dateText;
        TextView nameText;
        ImageView imageView;
        ImageView iconView;
        ImageView youtubeButton;
        TextView photoCountText;
        TextView optionButton;

        GroupViewHolder() {
        }
    }
}
