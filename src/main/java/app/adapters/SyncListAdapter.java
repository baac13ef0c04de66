/*
 * Renders SyncItemList.SyncItem entries in a ListView. Busy items become section headers in the
 * toolbar colour showing getType, and all others become striped detail rows. A detail row shows an
 * image plus type, name, update, sync and deletion times and a note. getItem returns null and
 * getItemId returns 0, so callers must read items from the list they supplied. Each getView call
 * inflates a fresh view, so no text from an earlier row can remain.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.cysatro.vrsitetour.activities.SyncItemList;

import java.util.ArrayList;

import app.core.DateUtils2;

public class SyncListAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    private ArrayList items = new ArrayList();
    private Context context;

    public SyncListAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Raw list; every element must be a SyncItem or this cast throws ClassCastException.
		SyncItemList.SyncItem item = (SyncItemList.SyncItem)items.get(position);

		if (item.isBusy()) {
			convertView = LayoutInflater.from(context).inflate(R.layout.section_header, parent, false);
			TextView textView = (TextView)convertView.findViewById(R.id.textView);
			textView.setText(item.getType());
			convertView.setBackgroundColor(context.getResources().getColor(R.color.toolbar));
			textView.setTextColor(Color.rgb(255, 255, 255));
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.sync_list_item, parent, false);
			// Stripes follow the list position, headers included, as in ProjectAdapter: odd
			// positions white, even positions light grey.
			if (position % 2 == 1) convertView.setBackgroundColor(Color.rgb(255, 255, 255));
			else convertView.setBackgroundColor(Color.rgb(238, 238, 238));
			ImageView imageView = (ImageView)convertView.findViewById(R.id.imageView);
			TextView tvType = (TextView)convertView.findViewById(R.id.textViewType);
			TextView tvName = (TextView)convertView.findViewById(R.id.textViewName);
			TextView tvRemote = (TextView)convertView.findViewById(R.id.textViewRemoteID);
			TextView tvUpdatedAt = (TextView)convertView.findViewById(R.id.textViewUpdatedAt);
			TextView tvSyncedAt = (TextView)convertView.findViewById(R.id.textViewSyncedAt);
			TextView tvDeletedAt = (TextView)convertView.findViewById(R.id.textViewDeletedAt);
			TextView tvNote = (TextView)convertView.findViewById(R.id.textViewNote);

			// Image priority is the path, then a positive icon resource id, then a document icon
			// when a subtitle exists, then no_photo. For example, a null path, an iconRes of 0 and
			// a non-null subtitle give ic_document.
			if (item.getPath() != null) {
				Glide
					.with(context)
					.load(item.getPath())
					.placeholder(R.drawable.no_photo)
					.dontAnimate()
					.into(imageView);
			}
			else if (item.getIconRes() > 0) {
				Glide
					.with(context)
						.load(item.getIconRes())
					.dontAnimate()
					.into(imageView);
			}
			else if (item.getSubtitle() != null) {
				Glide
					.with(context)
						.load(R.drawable.ic_document)
					.dontAnimate()
					.into(imageView);
			} else{
				try {
					Glide
						.with(context)
					.load(R.drawable.no_photo)
						.centerCrop()
						.placeholder(R.drawable.no_photo)
						.into(imageView);
				} catch (Exception e){
					e.printStackTrace();
				}
			}
			String updatedAt = DateUtils2.formatEpochDateTime(item.getUpdatedAt());
			// The times shown under Synced At and Deleted At come from getSiteName and
			// getThumbnail.
			String syncedAt = DateUtils2.formatEpochDateTime(item.getSiteName());
			String deletedAt = DateUtils2.formatEpochDateTime(item.getThumbnail());

			tvType.setText("Type: " + item.getType());
			tvUpdatedAt.setText("Updated At: " + updatedAt);
			tvSyncedAt.setText("Synced At: " + syncedAt);
			// The remote id line is always hidden.
			tvRemote.setVisibility(View.GONE);
			// Name and Note are set only when their values are non-null; otherwise the freshly
			// inflated layout's own text stays.
			if (item.getLabel() != null) {
				tvName.setText("Name: " + item.getLabel());
			}
			// A null formatted value leaves only the label.
			if (deletedAt == null){
				tvDeletedAt.setText("Deleted At: ");
			} else {
				tvDeletedAt.setText("Deleted At: "+deletedAt);
			}
			if (item.getSubtitle() != null) {
				tvNote.setText("Note: " + item .getSubtitle());
			}
		}
		return convertView;
	}
}
