/*
 * Backs a ListView of Listing objects, each drawn as either a section header or a project row.
 * Saved listings become headers that show getFormat. Other listings become striped rows with
 * author and summary text, a cover image and click and long-click callbacks to
 * OnProjectClickListener. Instances come only from newInstance, because the constructor is
 * private. Every getView call inflates a new view, so a header layout is never reused as a project
 * row even though the adapter declares no view types.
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

import app.image.dao.Listing;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

import app.navigation.ResourceTokenManager;

public class ProjectAdapter extends BaseAdapter {
    /**
     * Raw list whose elements are cast to Listing in getView, so an element of any other type
     * throws ClassCastException there.
     */
    private final List items;
    private final Context context;

    private final OnProjectClickListener listener;
	public interface OnProjectClickListener {
	    void onProjectSelected(Listing listing);
		void onProjectLongSelected(Listing listing);
	}

	private ProjectAdapter(List items, Context context, OnProjectClickListener listener){
		this.items = items;
        this.context = context;
        this.listener = listener;
	}

    public static ProjectAdapter newInstance(List items, Context context,
									  OnProjectClickListener listener){
	    return new ProjectAdapter(items, context, listener);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	    Listing listing = (Listing)items.get(position);
        if (listing.isSaved()) {
            convertView = LayoutInflater.from(context).inflate(R.layout.section_header, parent, false);
            TextView textView = (TextView)convertView.findViewById(R.id.textView);
            textView.setText(listing.getFormat());
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false);

		// The stripe follows the list position, headers included. With a header at 0, row 1 is
		// white (255) and row 2 is light grey (238).
		if (position % 2 == 1) {
                convertView.setBackgroundColor(Color.rgb(255, 255, 255));
            } else {
                convertView.setBackgroundColor(Color.rgb(238, 238, 238));
            }

		    ImageView imageView = (ImageView)convertView.findViewById(R.id.imageView);
		    TextView projectTV = (TextView)convertView.findViewById(R.id.textViewProject);
		    TextView serverTV = (TextView)convertView.findViewById(R.id.textViewServer);
            projectTV.setText(listing.getAuthor());
            serverTV.setText(listing.getSummary());
	        // The cover URL goes through buildRequestUrl, and the image is resized to 140 by 100
	        // and center-cropped, with no_photo shown while it loads.
	        Glide
			        .with(context)
			.load(ResourceTokenManager.Companion.buildRequestUrl(listing.getCoverUrl()))
				.diskCacheStrategy(u7.a_2.a)
		            .centerCrop()
		            .override(140, 100)
		            .placeholder(R.drawable.no_photo)
		            .centerCrop()
		            .into(imageView);
		    convertView.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
				    listener.onProjectSelected(listing);
			    }
		    });
		    convertView.setOnLongClickListener(new View.OnLongClickListener() {
			    @Override
			    public boolean onLongClick(View v) {
				    listener.onProjectLongSelected(listing);
				    // Returning true consumes the long press, so the click callback does not also
				    // fire.
				    return true;
			    }
		    });
        }
		return convertView;
    }
}
