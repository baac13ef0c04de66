/*
 * Feeds a RecyclerView with help rows of two kinds: an image, and a fixed block of text.
 * getItemViewType turns each HelpItem's type into its enum ordinal, and onCreateViewHolder uses
 * that number to pick one of two layouts. onBindViewHolder then hands the row to bindItem, which
 * either loads the item's drawable into the image or fills in the text. The list holds plain
 * objects and every read casts them to HelpItem, so any other element fails when its row is bound.
 */
package com.cysatro.vrsitetour.activities.plugin_help_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;

import java.util.List;

import app.media2.ItemType;

public class HelpAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate the row layouts and as the context Glide loads images with.
     */
    private final Context context;
    private final List items;

    HelpAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns HelpViewHolder instances.
        bindItem((HelpViewHolder) holder, position);
    }

    public void bindItem(HelpViewHolder holder, int position) {
        HelpItem helpItem
                = (HelpItem) items.get(position);
        // Any type other than IMAGE gets the text binding, which ignores the item's contents
        // entirely.
        if (helpItem.getType()
                == ItemType.IMAGE) {
            holder.bindImage(context, helpItem);
        } else {
            holder.bindText();
        }
    }

    @Override
    public HelpViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view;
        // Compares against the ordinal that getItemViewType returns; any value other than the
        // IMAGE ordinal inflates the text layout.
        if (viewType == ItemType.IMAGE.ordinal()) {
            view = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.plugin_help_image_item,
                            parent, false);
        } else {
            view = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.plugin_help_text_item,
                            parent, false);
        }
        return new HelpViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        HelpItem helpItem = (HelpItem) items.get(position);
        return helpItem.getType().ordinal();
    }

    // View Holder Class to handle Recycler View.
    static class HelpViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private TextView titleTextView;

        /**
         * Looks up all three views whichever layout was inflated; a view that layout lacks comes
         * back null and is only used by the binding for the other kind.
         */
        HelpViewHolder(View itemView) {
            super(itemView);
            imageView = itemView
                    .findViewById(R.id.imageView);
            textView = itemView
                    .findViewById(R.id.textView);
            titleTextView = itemView
                    .findViewById(R.id.titleTextView);
        }

        void bindImage(Context context, HelpItem helpItem) {
            Glide
                    .with(context)
                    .load(helpItem.getImageResId())
                    .into(imageView);
        }

        @SuppressLint("SetTextI18n")
        void bindText() {
            String styledText =
                    "<a href='https://pluginstore.theta360.com/plugins/com.cysatro.vrsitetourtimelapse'>Tap here</a> to access the <i>VR Site Tour: Time-Lapse</i> plug-in and follow the steps below for a successful installation.";
            // Parsing the HTML turns the anchor into a clickable span and the italic tag into
            // styling.
            Spanned hyperlinkedSpannedtext = Html.fromHtml(styledText);
            titleTextView.setText("Plug-in installation is super easy");
            textView.setText(hyperlinkedSpannedtext);
            // Without this movement method the link span would still show but would not respond to
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
