/*
 * Shows a full-screen list dialog where the user picks one share row, which is reported to a
 * ShareActionListener. The factory used decides the list: newInstanceFromArrayList gives folders,
 * newInstanceFromList gives options, and newInstanceForShare gives standard entries built from a
 * Project's labels and filtered by a key. Each factory stores its fragment in a static field that
 * getInstance also returns. onViewCreated picks the adapter, gives standard and folder rows stable
 * ids equal to their positions, and attaches the adapter to the RecyclerView.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.share2.LayoutIds;
import app.share2.Project;
import app.share2.ResourceIds;
import app.share2.StyleIds;

public class ShareModalFragment extends androidx.fragment.app.DialogFragment
{
    /**
     * Replaced by every factory call; getInstance makes an empty fragment only when none exists
     * yet.
     */
    private static ShareModalFragment instance;
    private RecyclerView recyclerView;
    private ShareItemAdapter adapter;
    /**
     * Source of the standard entries' labels; set only through newInstanceForShare.
     */
    private Project session;
    private ArrayList items;
    private ArrayList itemsArray;
    private ShareActionListener shareListener;

    public ShareModalFragment(
            Project session, ShareActionListener shareListener)
    {
        this.session = session;
        this.shareListener = shareListener;
    }

    /**
     * True only for a non-null, non-empty label.
     */
    private boolean hasLabel(ShareEntry entry)
    {
        if (entry.getLabel() != null && !entry.getLabel().equals(""))
        {
            return true;
        }
        return false;
    }

    public static ShareModalFragment getInstance()
    {
        if (instance == null)
        {
            // An empty fragment has no lists and no session, so once shown it closes in
            // onViewCreated.
            instance = new ShareModalFragment();
        }
        return instance;
    }

    /**
     * items is typed as List here, so the List constructor runs and the rows become options, even
     * when the list is an ArrayList.
     */
    public static ShareModalFragment newInstanceFromList(
            List items, ShareActionListener shareListener) {
        Bundle args = new Bundle();
        instance = new ShareModalFragment(items, shareListener);
        instance.setArguments(args);
        return instance;
    }

    public static ShareModalFragment newInstanceForShare(
            Project session, ShareActionListener shareListener,
            String filterKey)
    {
        Bundle args = new Bundle();
        // Only this factory stores the filter key, which the standard-entry branch of
        // onViewCreated reads.
        args.putString("sharemodalkey", filterKey);
        instance = new ShareModalFragment(session, shareListener);
        instance.setArguments(args);
        return instance;
    }

    public static ShareModalFragment newInstanceFromArrayList(
            ArrayList items, ShareActionListener shareListener)
    {
        Bundle args = new Bundle();
        // items is typed as ArrayList here, so the folder constructor runs.
        instance = new ShareModalFragment(items, shareListener);
        instance.setArguments(args);
        return instance;
    }

    public ShareModalFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null){
            // Stretches the dialog window to the full screen and applies the dialog animation each
            // time the dialog starts.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(StyleIds.dialogAnimation);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // A fragment rebuilt by the system has neither lists nor a session, and closes at once.
        if (items == null && itemsArray == null && session == null)
        {
            dismiss();
            return;
        }
        ArrayList<Long> itemIds = new ArrayList<>();

        // Null for folder and option lists, which never read it.
        String key = getArguments().getString("sharemodalkey");

        recyclerView = view.findViewById(ResourceIds.recyclerView);
        //load the folder list
        if (items != null && items.size() > 0)
        {
            // Ids run from 0 to size-1, one per folder, so each row's stable id is its position.
            ArrayList<Long> ids = new ArrayList<>();
            for (int i = 0; i <= items.size() - 1; i++)
            {
                long id = (long)i;
                ids.add(id);
            }

            adapter = new ShareItemAdapter(items);
            adapter.setListener(shareListener);
            adapter.setPendingIds(ids);
        }
        //if options set
        else if(itemsArray != null && itemsArray.size() > 0)
        {
            // Typed as ShareItemAdapter, so the shared setup at the end applies to all three
            // branches.
            adapter = new ShareOptionAdapter(itemsArray);
            adapter.setListener(shareListener);
        }
        else{
            //load with just app data(standards)
            ArrayList<ShareEntry> tempEntries = new ArrayList<>();
            ArrayList<ShareEntry> entries = new ArrayList<>();
            // Any key without "PlanGrid" first sets the session's RFI filter from its RFIs, before
            // the labels are read.
            if(!key.contains("PlanGrid")){
                session.setRfiFilter(session.getRfis());
            }
            // Each entry pairs a type key with the session's label for it; the type decides the
            // row wording in ShareItemAdapter.
            ShareEntry obEntry =
                    new ShareEntry(
                            "observation", session.getObservations());
            ShareEntry rfiEntry =
                    new ShareEntry(
                            "rfi", session.getRfis());
            ShareEntry changeEntry =
                    new ShareEntry(
                            "change_event", session.getChangeEvents());
            ShareEntry weatherEntry =
                    new ShareEntry("weather", session.getWeather());
            ShareEntry inspectionEntry =
                    new ShareEntry("inspection", session.getInspections());
            ShareEntry safetyEntry =
                    new ShareEntry("safety", session.getSafety());
            ShareEntry accidentEntry =
                    new ShareEntry("accident", session.getAccidents());
            ShareEntry equipmentEntry =
                    new ShareEntry("equipment", session.getEquipment());
            ShareEntry draftRFIEntry =
                    new ShareEntry("rfi_draft", session.getRfiDrafts());
            ShareEntry photoEntry =
                    new ShareEntry("photos", session.getPhotos());
            ShareEntry tasksEntry =
                    new ShareEntry("task", session.getTasks());
            ShareEntry wasteEntry =
                    new ShareEntry("waste", session.getWaste());
            ShareEntry manpowerEntry =
                    new ShareEntry("manpower", session.getManpower());
            ShareEntry noteEntry =
                    new ShareEntry("note", session.getNotes());
            ShareEntry deliveryEntry =
                    new ShareEntry("delivery", session.getDeliveries());
            //for simple rows
            tempEntries.add(rfiEntry);
            tempEntries.add(draftRFIEntry);
            tempEntries.add(obEntry);
            tempEntries.add(changeEntry);
            tempEntries.add(weatherEntry);
            tempEntries.add(manpowerEntry);
            tempEntries.add(noteEntry);
            tempEntries.add(equipmentEntry);
            tempEntries.add(inspectionEntry);
            tempEntries.add(deliveryEntry);
            tempEntries.add(safetyEntry);
            tempEntries.add(accidentEntry);
            tempEntries.add(wasteEntry);
            tempEntries.add(tasksEntry);
            //for icons
            entries.add(photoEntry);

            //for simple rows - check
            for (ShareEntry entry : tempEntries)
            {
                // Only labelled entries are kept, in tempEntries order, after the photo entry,
                // which is always first.
                if(hasLabel(entry)){
                    if(entry.getType().equals("rfi_draft") && !key.contains("plangrid")){
                        entries.add(entry);
                    }else{
                        entries.add(entry);
                    }
                }
            }
            //AutoDesk always gets both RFI options
            if(key.contains("AutoDesk")){
                // Appended after the filtered rows whether or not they have labels.
                entries.add(rfiEntry);
                entries.add(draftRFIEntry);
            }

            //get position in loop to associate with an id
            for (int i = 0; i <= entries.size() - 1; i++)
            {
                // For example, with photos, rfi and note as the only rows, the ids are 0, 1 and 2.
                long id = (long)i;
                itemIds.add(id);
            }
            // The key is passed on so each row's wording depends on whether it contains
            // "PlanGrid".
            adapter = new ShareItemAdapter(entries, shareListener, key);
            adapter.setItemIds(itemIds);
        }

        // Standard and folder rows get the position-based ids set above.
        adapter.setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(
                LayoutIds.shareModalLayout, container, false);
    }

    /*For options*/
    public ShareModalFragment(List itemsArray, ShareActionListener shareListener)
    {
        // Any List that is not an ArrayList is copied into a new ArrayList.
        this.itemsArray = itemsArray == null || itemsArray instanceof ArrayList
                ? (ArrayList) itemsArray : new ArrayList(itemsArray);
        this.shareListener = shareListener;
    }

    /*For folders*/
    public ShareModalFragment(ArrayList items, ShareActionListener shareListener)
    {
        this.items = items;
        this.shareListener = shareListener;
    }
}
