package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;

import java.io.File;
import java.util.ArrayList;

import app.image.dao.Floor;

/**
 * Horizontal strip of Floor images loaded from the local file path in getThumbnailPath.
 */
public class ImageRibbonAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList<Floor> items;
	private OnRibbonActionListener listener;
	/**
	 * Constructor for ImageRibbonAdapter
	 * @param context context of the activity
	 * @param items list of items to be displayed in the ribbon
	 */
	public ImageRibbonAdapter(Context context,
							  ArrayList<Floor> items,
							  OnRibbonActionListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public ImageRibbonAdapter.RibbonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
			.from(context)
			.inflate(R.layout.image_ribbon_item, parent, false);
		return new RibbonViewHolder(view);
	}

	public void bindItem(ImageRibbonAdapter.RibbonViewHolder holder, final int position) {
		final Floor floor = items.get(position);
		try {
			// A null thumbnail path makes the File constructor throw, which is caught below. A missing
			// file skips the load, so a recycled view can keep an older image.
			File imgTemp = new File(floor.getThumbnailPath());
			if (imgTemp.exists()) {
				Glide
					.with(context)
					.load( (imgTemp))
					.centerCrop()
					.placeholder(R.drawable.no_photo)
					.dontAnimate()
					.into(holder.image);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				int level = floor.getTargetLocalId();
				// The level is passed as the mode argument and the sort order as floorIndex.
				listener.onImageClicked(level, floor.getLocalId());
			}
		});

		holder.image.setOnLongClickListener(new View.OnLongClickListener() {
			@Override public boolean onLongClick(View view) {
				listener.onImageLongClicked(floor);
				// Returning true consumes the long press, so no click follows.
				return true;
			}
		});
	}

	@Override public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindItem((ImageRibbonAdapter.RibbonViewHolder)holder, position);
	}

	static class RibbonViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		/**
		 * Shadows ViewHolder.itemView with the same view.
		 */
		View itemView;
		public RibbonViewHolder(View v) {
			super(v);
			this.image = (ImageView)v.findViewById(R.id.imageViewRibbonItem);
			this.itemView = v;
		}
	}
	public static interface OnRibbonActionListener {
		void onImageClicked(int mode, int floorIndex);
		void onImageLongClicked(Floor floor);
	}
}
