/*
 * Holds the help_menu_tv text view, found once in the constructor, so bind only has to set the
 * item's title and does no view lookup per row.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.HelpMenuItem;

import com.cysatro.sitemapcamcontrolcenter.R;

public final class HelpMenuViewHolder extends RecyclerView.ViewHolder {

	/* -- ATTRIBUTES -- */
	private TextView helpMenuText;

	/* -- CONSTRUCTOR -- */
	public HelpMenuViewHolder(View itemView) {
		super(itemView);
		View _$_findCachedViewById = itemView.findViewById(R.id.help_menu_tv);
		helpMenuText = (TextView)_$_findCachedViewById;

	}

	public final void bind(HelpMenuItem helpMenuItem) {
		helpMenuText.setText(helpMenuItem.getTitle());
	}
}
