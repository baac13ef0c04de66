/*
 * Feeds a RecyclerView one of three lists, chosen by the constructor used: standard ShareEntry
 * rows, Project folder rows, or option rows handled by ShareOptionAdapter. bindItem fills each
 * row's title and check mark and sets a click handler. The handler marks that row selected, clears
 * the others, reports it to the ShareActionListener and redraws the list. Stable ids come from
 * itemIds for standard rows and pendingIds for folder rows, which callers fill through the
 * setters.
 */
package app.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.share2.LayoutIds;
import app.share2.ResourceIds;
import app.share2.Project;
import app.util.LogLabels;

public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemAdapter.ItemViewHolder>
{
    /**
     * One id per standard row, read by getItemId.
     */
    ArrayList itemIds;
    ArrayList pendingIds;
    private ArrayList items; //standard
    /**
     * Folder rows. Java picks overloads by static type, so an ArrayList argument reaches this
     * list's constructor, and only an argument typed as List reaches the options constructor.
     */
    private ArrayList secondaryItems;
    /**
     * Option rows, set only by the List constructor and bound by ShareOptionAdapter.
     */
    public List optionItems;
    private String source;
    /**
     * Public so ShareOptionAdapter can use it; the select methods call it on every tap.
     */
    public ShareActionListener listener;

   /*Constructor for folder list*/
    public ShareItemAdapter(ArrayList secondaryItems)
    {
        this.pendingIds = new ArrayList();
        this.itemIds = new ArrayList();
        this.secondaryItems = secondaryItems;
    }

    /*Constructor for options*/
    public ShareItemAdapter(List optionItems)
    {
        this.pendingIds = new ArrayList();
        this.itemIds = new ArrayList();
        this.optionItems = optionItems;
    }

    /*Constructor called from DialogFragment onViewCreated method*/
    public ShareItemAdapter(ArrayList items,
                            ShareActionListener listener, String source)
    {
        this.pendingIds = new ArrayList();
        this.itemIds = new ArrayList();
        this.items = items;
        this.listener = listener;
        this.source = source;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                            int viewType) {
        // View type 0 marks a folder header and gets the item layout; every other row gets the
        // option layout.
        if (viewType == 0)
        {
           return new ItemViewHolder(
                   LayoutInflater.from(parent.getContext()).inflate(
                           LayoutIds.shareItemLayout, parent,
                           false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.shareOptionLayout, parent, false));
    }
    /**
     * Other entries are cleared by identity, then the whole range is rebound so each row's check
     * mark follows its entry's flag.
     */
    private void selectItem(ShareEntry selectedItem, ItemViewHolder holder,
                            View v)
    {
        selectedItem.setSelected(true);
        holder.checkView.setVisibility(View.VISIBLE);
        listener.onItemSelected(selectedItem);
        //reset others
        for (ShareEntry entry : (ArrayList<ShareEntry>) items)
        {
            if (selectedItem != entry)
            {
                entry.setSelected(false);
            }
        }
        //refresh/update list
        notifyItemRangeChanged(0, items.size());
    }

    private void selectFolder(Project selectedFolder, ItemViewHolder holder,
                              int position, View v)
    {
        selectedFolder.setSelected(true);
        holder.checkView.setVisibility(View.VISIBLE);
        // Reads the folder at the position captured when the row was bound, which is the same
        // folder passed in.
        listener.onFolderSelected((Project) secondaryItems.get(position));
        //reset others
        for (Project folder : (ArrayList<Project>) secondaryItems)
        {
            if (selectedFolder != folder)
            {
                folder.setSelected(false);
            }
        }
        //refresh/update list
        notifyItemRangeChanged(0, secondaryItems.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder,
                            int position)
    {
        bindItem(holder, position);
    }

    /**
     * Public so ShareOptionAdapter can call it first; when only options are set, both blocks below
     * are skipped.
     */
    public void bindItem(@NonNull ItemViewHolder holder, int position)
    {
        String key = null;
        /*Standard*/
        if (items != null && items.size() > 0)
        {
            ShareEntry entry = (ShareEntry)items.get(position);
            // The source key picks the wording: a key containing "PlanGrid" uses the action label,
            // any other key uses the add-log title.
            if(source.contains("PlanGrid")){
                key = LogLabels.getActionLabel(entry.getType());
            }else{
                key = LogLabels.getAddLogTitle(entry.getType());
            }
            HashSet<String> noDuplicateSet = new HashSet<>();

            if(noDuplicateSet.contains(key)){
                holder.badgeView.setVisibility(View.VISIBLE);
            }else if(LogLabels.getAddLogTitle(entry.getType()).contains("- DAILY")){
                holder.badgeView.setVisibility(View.INVISIBLE);
            }else {
                holder.badgeView.setVisibility(View.GONE);
            }

            //set string label
            holder.titleView.setText(key);
            //set check if selected
            if (entry.isSelected())
            {
                holder.checkView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.checkView.setVisibility(View.GONE);
            }
            //set click listener
            holder.itemView.setOnClickListener((View v) -> {
                // The handler is replaced on every bind, so a recycled row acts on the entry it
                // now shows.
                selectItem(entry, holder, v);
            });
        }
        /*secondaryItems*/
        if (secondaryItems != null && secondaryItems.size() > 0)
        {
            Project folder = (Project)secondaryItems.get(position);
            key = folder.getTitle();
            //set title
            holder.titleView.setText(key);
            //set check
            if (folder.isChecked())
            {
                holder.checkView.setVisibility(View.VISIBLE);
            }
            else { if (holder.checkView != null) {holder.checkView.setVisibility(View.GONE);}}
            //dont do if header
            if (folder.isHeader()){ return; }
            //set click listener
            holder.itemView.setOnClickListener((View v) -> {
                // Header rows return before this; since headers have their own view type, their
                // holders never carry a folder's click handler.
                selectFolder(folder, holder, position, v);
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // Standard entries are counted if present, otherwise folders; an empty list counts as
        // absent.
        if (items != null && items.size() > 0)
        {
            return items.size();
        }
        else if (secondaryItems != null && secondaryItems.size() > 0)
        {
            return secondaryItems.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position)
    {
        if (items != null && items.size() > 0)
        {
            // The stored Long is unboxed; with stable ids on, the id list needs an entry for every
            // row.
            return (long) itemIds.get(position);
        }
        else if (secondaryItems != null && secondaryItems.size() > 0)
        {
            return (long) pendingIds.get(position);
        }
        return super.getItemId(position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleView;
        TextView badgeView;
        ImageView checkView;

        public ItemViewHolder(@NonNull View v)
        {
            super(v);
            titleView = v.findViewById(ResourceIds.itemTitle);
            badgeView = v.findViewById(ResourceIds.itemBadge);
            checkView = v.findViewById(ResourceIds.itemCheck);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only folder headers get type 0; standard rows and option rows are always type 1.
        if (secondaryItems != null && secondaryItems.size() > 0)
        {
            Project item = (Project) secondaryItems.get(position);
            if (item.isHeader())
            {
                return 0;
            }
        }
        return 1;
    }

    public void setItemIds(ArrayList itemIds)
    {
        // Replaces the empty list made by the constructor; ShareModalFragment passes ids 0 to n-1.
        this.itemIds = itemIds;
    }

    public void setPendingIds(ArrayList pendingIds)
    {
        this.pendingIds = pendingIds;
    }
    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }
}
