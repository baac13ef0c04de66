/*
 * Lists HelpMenuItem entries in a RecyclerView using the help_menu_item layout. HelpMenuViewHolder
 * shows each item's title, and a tap on any row passes that item to
 * HelpMenuListener.onHelpMenuItemSelected. The list passed to the constructor is kept by reference
 * rather than copied.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.HelpMenuItem;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.ArrayList;

public final class HelpMenuAdapter extends RecyclerView.Adapter {

	/* -- ATTRIBUTES -- */
	private HelpMenuListener listener;
	private ArrayList<HelpMenuItem> helpMenuItems;

	/* -- CONSTRUCTOR -- */
	public HelpMenuAdapter(ArrayList<HelpMenuItem> list, HelpMenuListener onHelpMenuItemListener) {
		super();
		helpMenuItems = list;
		listener = onHelpMenuItemListener;
	}

	@Override
	public int getItemCount() {
		// Equals size() because a size is never negative, so an empty list yields 0.
		return helpMenuItems.size() > 0 ? helpMenuItems.size() : 0;
	}

	private static final void onHelpItemClicked(HelpMenuAdapter this$0,
												HelpMenuItem helpMenuItem, View it) {
		this$0.listener.onHelpMenuItemSelected(helpMenuItem);
	}

	public void bindItem(HelpMenuViewHolder holder, final int position) {
		final HelpMenuItem helpMenuItem = helpMenuItems.get(position);
		holder.bind(helpMenuItem);

		// A new click listener is set on every bind and replaces the one left from the row's
		// previous item, so a recycled row reports the item it now shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View it) {
				onHelpItemClicked(HelpMenuAdapter.this, helpMenuItem, it);
			}
		});

	}

	@Override
	public HelpMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_menu_item,
			parent,
			false
		);
		return new HelpMenuViewHolder(view);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindItem((HelpMenuViewHolder)holder, position);
	}
}
