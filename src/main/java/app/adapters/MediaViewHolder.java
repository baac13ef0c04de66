/*
 * Fills one media grid cell from a Floor. It rounds the thumbnail's corners, loads an image
 * through Glide, picks a badge icon from the 360 flag and the media type, and shows or hides the
 * delete checkbox. The three views are looked up once in the constructor, and bind runs for each
 * row. getDeleteCheckBox exposes the checkbox to the caller.
 */
package app.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.dao.Floor;

import app.navigation.ResourceTokenManager;

import com.bumptech.glide.Glide;
import com.cysatro.sitemapcamcontrolcenter.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    private final ShapeableImageView thumbnail;
    private final ImageView mediaTypeIcon;
    private final CheckBox deleteCheckBox;

    public MediaViewHolder(View itemView) {
        super(itemView);
        View _$_findCachedViewById = itemView.findViewById(R.id.smc_image_thumbnail_iv);
        this.thumbnail = (ShapeableImageView)_$_findCachedViewById;
        _$_findCachedViewById = itemView.findViewById(R.id.media_type_icon);
        this.mediaTypeIcon = (ImageView)_$_findCachedViewById;
        _$_findCachedViewById = itemView.findViewById(R.id.delete_img_radio);
        this.deleteCheckBox = (CheckBox)_$_findCachedViewById;
    }

    public final void bind(Floor smcImage, int mode) {
        ShapeableImageView content = this.thumbnail;
        // ShapeAppearanceModel is immutable, so a copy is rebuilt with all four corners set to
        // family 0 (rounded in Material's CornerFamily) and a size of 25.
        content.setShapeAppearanceModel(content.getShapeAppearanceModel().toBuilder().setAllCorners(0, 25.0F).build());
        String fileName = smcImage.getThumbnailPath();
        String url = smcImage.getUrl();
        // thumbnailUrl reads the same getter as fileName. The second branch therefore runs only
        // when that path is non-null but no file exists at it.
        String thumbnailUrl = smcImage.getThumbnailPath();
        // Source priority: an existing local file named by getThumbnailPath, then the thumbnail path as
        // a local file, then the remote url. If all three are null, no load is started and the
        // previous image may remain.
        if (fileName != null && (new File(fileName)).exists()) {
            // Skipping the memory cache makes every bind decode the image again, so a file
            // rewritten at the same path is not shown from memory.
            Glide
                    .with(itemView.getContext())
                    .load( (new File(fileName)))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(u7.a_2.a)
                    .dontAnimate()
                    .placeholder(R.drawable.no_photo)
                    .into(thumbnail);
        } else if (thumbnailUrl != null) {
            Glide
                    .with(itemView.getContext())
                    .load( (new File(thumbnailUrl)))
                    .skipMemoryCache(true)
				.diskCacheStrategy(u7.a_2.a)
                    .dontAnimate()
                    .placeholder(R.drawable.no_photo)
                    .into(thumbnail);
        } else if (url != null) {
            // The remote url is passed through ResourceTokenManager.Companion.buildRequestUrl
            // before Glide loads it.
            Glide
                    .with(itemView.getContext())
			.load(ResourceTokenManager.Companion.buildRequestUrl(url))
                    .skipMemoryCache(true)
				.diskCacheStrategy(u7.a_2.a)
                    .dontAnimate()
                    .placeholder(R.drawable.no_photo)
                    .into(thumbnail);
        }

        boolean is360 = smcImage.is360();
        int iconResId = 0;
        // Only a 360 video, a 360 image or a plain video gets a badge. Anything else keeps 0,
        // which clears the icon below. For example, is360 false with type "image" gives 0, so
        // setImageDrawable(null) runs. Intrinsics.areEqual treats a null media type as no match.
        if (is360 && Intrinsics.areEqual(smcImage.getMediaType(), "video")) {
            iconResId = R.drawable.ic_360_videos_icon;
        } else if (is360 && Intrinsics.areEqual(smcImage.getMediaType(), "image")) {
            iconResId = R.drawable.ic_360_photos_icon;
        } else if (!is360 && Intrinsics.areEqual(smcImage.getMediaType(), "video")) {
            iconResId = R.drawable.video_icon;
        }
        // A null theme loads the drawable without resolving theme attributes.
        Drawable d = iconResId != 0 ? ResourcesCompat.getDrawable(itemView.getResources(), iconResId, (Resources.Theme)null) : null;
        this.mediaTypeIcon.setImageDrawable(d);
        // Mode 1 shows the checkbox and makes the holder non-recyclable, so its checkbox state is
        // not reused for another position. Any other mode hides it and allows recycling again.
        // RecyclerView counts these calls, so each false needs a matching true.
        if (mode == 1) {
            this.deleteCheckBox.setVisibility(View.VISIBLE);
            this.setIsRecyclable(false);
        } else {
            this.deleteCheckBox.setVisibility(View.GONE);
            this.setIsRecyclable(true);
        }
    }

    /**
     * Gives callers the checkbox so they can read or change its checked state.
     */
    public final CheckBox getDeleteCheckBox() {
        return this.deleteCheckBox;
    }
}
