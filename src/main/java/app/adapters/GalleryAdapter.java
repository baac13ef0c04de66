package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;

import java.io.File;
import java.util.ArrayList;

import app.image.dao.GalleryItem;

/**
 * Grid of local gallery images that reuses cell views through a tag-held holder.
 */
public class GalleryAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GalleryItem> items;

	/**
	 * Constructor for the GalleryAdapter class
	 * @param context The context of the activity
	 * @param items The list of items to be displayed
	 */
	public GalleryAdapter(Context context, ArrayList<GalleryItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the item at the specified position in the list.
	 * @param position The position of the item to be returned.
	 * @return The item at the specified position in the list.
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Returns the item id at the specified position in the list.
	 * @param position The position of the item to be returned.
	 * @return The item id at the specified position in the list.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * This is the main method that handles the views that are used in the list and grid view.
	 * @param position The position of the item to be returned.
	 * @param convertView The view that is used to display the item.
	 * @param parent The parent view that holds the convertView.
	 * @return The view that is used to display the item.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.marker_gallery_item, parent, false);

			// keep the holder in the view's tag for reuse
			holder = new GalleryViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder) convertView.getTag();
		}

		GalleryItem item = items.get(position);

		// Exceptions, for example from a null file path, are logged so that one bad item does not
		// break the grid; the cell then keeps its previous image.
		try {
			Glide
				.with(context)
				.load( (new File(item.getPath())))
				.skipMemoryCache(true)
				.diskCacheStrategy(u7.a_2.b)
				.dontAnimate()
				.into(holder.image);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * This is the GalleryViewHolder class that holds the views that are used in the list and grid view.
	 */
	public static class GalleryViewHolder {

		/**
		 * The only view cached per cell.
		 */
		public ImageView image;

		/**
		 * Constructor for the GalleryViewHolder class
		 * @param convertView The view that holds the item.
		 */
		public GalleryViewHolder(View convertView) {
			image = (ImageView)convertView.findViewById(R.id.imageView);
		}
	}

}
