package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.SortOption;

import base.OnSortSelectedListener;

/**
 * A row of the sort menu: its title; a click picks the option.
 */
public final class SortViewHolder extends RecyclerView.ViewHolder {
    public SortViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(SortOption option, OnSortSelectedListener listener) {
        ((TextView) ((ViewGroup) itemView).getChildAt(0)).setText(option.getTitle());
        itemView.setOnClickListener(v -> listener.onSortSelected(option));
    }
}
