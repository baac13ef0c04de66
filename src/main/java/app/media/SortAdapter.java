/*
 * Shows a list of SortOption items in rows inflated from sort_item, and binds each row with the
 * same OnSortSelectedListener.
 */
package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.SortOption;

import base.OnSortSelectedListener;

import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.ArrayList;

/**
 * <p>
 *     Adapter that lists the sort options.
 */
public final class SortAdapter  extends RecyclerView.Adapter {

    private final OnSortSelectedListener listener;

    /**
     * Held by reference, not copied. It must not be null, because getItemCount reads its size.
     */
    private  ArrayList sortObjects;

    public SortAdapter(ArrayList sortObjects, OnSortSelectedListener onSortSelectedListener) {
        super();
        this.sortObjects = sortObjects;

        this.listener = onSortSelectedListener;
    }

    /**
     * Every element is cast to SortOption, so the list must hold nothing else.
     */
    public void bindSortHolder(SortViewHolder holder, int position) {
        Object object = sortObjects.get(position);

        holder.bind((SortOption) object, listener);
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_item, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.sortObjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSortHolder((SortViewHolder)holder, position);

    }
}
