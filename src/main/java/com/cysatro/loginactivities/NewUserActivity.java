/*
 * Full-screen activity that shows a title, an image and an HTML-formatted message, all read from a
 * Bundle stored under the extra key "100111". onCreate sets the layout, hides the action bar and
 * makes the system bars transparent, binds the three views, then fills them. bindViews has to run
 * after setContentView, because it looks the views up in the inflated layout.
 */
package com.cysatro.loginactivities;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import drawables.DrawableLoader;

import internal.DefaultConstructorMarker;
import internal.Intrinsics;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

public final class NewUserActivity extends AppCompatActivity {
   public static final NewUserActivity.Companion Companion = new NewUserActivity.Companion((DefaultConstructorMarker)null);
   private TextView titleTextView;
   private ImageView productImageView;
   private TextView messageTextView;

   /**
    * Each checkNotNullExpressionValue throws if its id is missing from the inflated layout, so a
    * layout mismatch fails here rather than later.
    */
   private final void bindViews() {
      View mainMessage = this.findViewById(ResourceIds.main_message);
      Intrinsics.checkNotNullExpressionValue(mainMessage, "findViewById(R.id.main_message)");
      this.titleTextView = (TextView)mainMessage;
      View productLogo = this.findViewById(ResourceIds.product_logo);
      Intrinsics.checkNotNullExpressionValue(productLogo, "findViewById(R.id.product_logo)");
      this.productImageView = (ImageView)productLogo;
      View moreInfoMessage = this.findViewById(ResourceIds.more_info_message);
      Intrinsics.checkNotNullExpressionValue(moreInfoMessage, "findViewById(R.id.more_info_message)");
      this.messageTextView = (TextView)moreInfoMessage;
   }

   /**
    * Hides the action bar if there is one and lets the content draw behind the status and
    * navigation bars.
    */
   private final void setupFullscreen() {
      ActionBar actionBar = this.getActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

      Window window = this.getWindow();
      View decorView;
      if (window != null) {
         decorView = window.getDecorView();
      } else {
         decorView = null;
      }

      if (decorView != null) {
         // layout stable, fullscreen and hide-navigation layout flags
         decorView.setSystemUiVisibility(1792);
      }

      // Color 0 is fully transparent ARGB, so the content shows through both bars.
      this.getWindow().setStatusBarColor(0);
      this.getWindow().setNavigationBarColor(0);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activity_new_user);
      this.setupFullscreen();
      this.bindViews();
      // A launch Intent without the Bundle makes checkNotNull throw, and the activity fails in
      // onCreate.
      BaseBundle extras = this.getIntent().getBundleExtra("100111");
      Intrinsics.checkNotNull(extras);
      String title = extras.getString("new_user_title");
      String message = extras.getString("new_user_message");
      // A missing image key makes getInt return 0, and that id still goes to the drawable loader.
      int imageId = extras.getInt("new_user_image");
      Drawable drawable = DrawableLoader.getDrawable(this.getApplicationContext(), imageId);
      ImageView imageView = this.productImageView;
      TextView messageView = null;
      // The field is set in bindViews, which runs earlier in onCreate, so this throw only fires if
      // that order changes.
      if (imageView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("productImageView");
         imageView = null;
      }

      imageView.setImageDrawable(drawable);
      TextView titleView = this.titleTextView;
      if (titleView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("titleTV");
         titleView = null;
      }

      titleView.setText(title);
      TextView currentMessageView = this.messageTextView;
      if (currentMessageView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("messageTV");
      } else {
         messageView = currentMessageView;
      }

      // String.valueOf turns a missing message into the literal text "null" instead of passing
      // null on.
      String html = String.valueOf(message);
      // Flag 0 is HtmlCompat's legacy mode, where block elements are separated by blank lines.
      messageView.setText(HtmlCompat.fromHtml(html, 0));
   }

   public static final class Companion {
      private Companion() {
      }

      // $FF: synthetic method
      public Companion(final DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
