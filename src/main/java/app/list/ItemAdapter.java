/*
 * Binds a List of Item objects to RecyclerView rows. onBindViewHolder casts the holder to the
 * nested ViewHolder and passes it the item at that position. The holder's populate sets the texts,
 * starts a Glide image load and sets or clears the click and long-click listeners.
 * onCreateViewHolder is left to subclasses. Their row views must contain the title, subtitle,
 * image and background ids looked up in the ViewHolder constructor.
 */
package app.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;

import j8.e_2;

import java.util.List;

import k8.i_2;

import app.navigation.ResourceTokenManager;
import app.share2.Drawables;
import app.share2.ResourceIds;

public abstract class ItemAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * The caller's list is kept, not copied, so size and positions follow its current contents.
     */
    private final List<Item> items;

    public ItemAdapter(Context context, List<Item> items) {
        this.items = items;
        this.context = context;
    }

    public void bind(ViewHolder holder, int position) {
        ViewHolder.bindItem(holder, this.items.get(position), this.context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder a subclass creates must be an ItemAdapter.ViewHolder, or this cast throws
        // ClassCastException.
        bind((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout backgroundView;
        private View itemView;
        private ImageView imageView;
        private TextView titleView;
        private TextView subtitleView;

        /**
         * The views are looked up once per holder and reused for every item bound to it later.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleView = itemView.findViewById(ResourceIds.title);
            this.subtitleView = itemView.findViewById(ResourceIds.subtitle);
            this.imageView = itemView.findViewById(ResourceIds.image);
            this.backgroundView = itemView.findViewById(ResourceIds.background);
        }

        static void bindItem(ViewHolder holder, Item item, Context context) {
            holder.populate(item, context);
        }

        /**
         * Attached only when the item's action is non-null, so run is never called on a null
         * action; the clicked view is ignored.
         */
        private static void handleClick(Item item, View view) {
            item.getAction().run();
        }

        /**
         * Rows are recycled, so visibility and click listeners are set or cleared on every bind.
         */
        private void populate(final Item item, Context context) {
            this.titleView.setText(item.getTitle());
            this.subtitleView.setText(item.getSubtitle());
            if (item.getSubtitle() == null) {
                this.subtitleView.setVisibility(View.GONE);
            } else {
                this.subtitleView.setVisibility(View.VISIBLE);
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(ResourceTokenManager.companion.buildUrl(item.getImageUrl())).placeholder(Drawables.placeholder)).listener(new e_2() {
                @Override
                public boolean a(GlideException e, Object model, i_2 target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean b(Object resource, Object model, i_2 target, r7.a_2 dataSource, boolean isFirstResource) {
                    return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
                }

                // Applies the item's background color once the image has loaded
                public boolean onImageReady(Drawable drawable, Object model, i_2 target, r7.a_2 dataSource, boolean isFirstResource) {
                    // The background color comes from the item's sort order value and is set only
                    // here, after the image is ready.
                    getBackgroundView(ViewHolder.this).setBackgroundColor(item.getSortOrder());
                    return false;
                }
            }).centerCrop()).into(this.imageView);
            if (item.getAction() != null) {
                this.itemView.setOnClickListener(view -> handleClick(item, view));
            } else {
                this.itemView.setOnClickListener(null);
            }
            // A long press runs the secondary action (the server list's sync dialog).
            if (item.getSecondaryAction() != null) {
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                this.itemView.setOnLongClickListener(view -> { item.getSecondaryAction().run(); return true; });
            } else {
                this.itemView.setOnLongClickListener(null);
            }
        }

        static FrameLayout getBackgroundView(ViewHolder holder) {
            return holder.backgroundView;
        }
    }
}
