/*
 * Subclass of ItemAdapter that changes only view creation: every tile is inflated from
 * vr_large_tile_list_item whatever the view type, and binding is inherited from ItemAdapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

import app.list.ItemAdapter;

public class VrTileAdapter extends ItemAdapter {
	/**
	 * context3 keeps the constructor's context for inflating tiles in onCreateViewHolder.
	 */
	private final Context context3;
	private final List items2;
	public VrTileAdapter(Context context, List dataItems) {
		super(context, dataItems);
		context3 = context;
		items2 = dataItems;
	}
	/**
	 * Factory that does the same as the public constructor.
	 */
	public static VrTileAdapter create(Context context, List dataItems){
		return new VrTileAdapter(context, dataItems);
	}
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layoutId = R.layout.vr_large_tile_list_item;
		View v = LayoutInflater.from(context3).inflate(layoutId, parent, false);
		return new ViewHolder(v);
	}
}
