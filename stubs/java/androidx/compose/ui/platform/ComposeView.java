package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import m0.Composer;

/*
 * Stand-in for androidx.compose.ui.platform.ComposeView: a FrameLayout that runs its content with the
 * stand-in composer (m0.Composer) and shows what the content emits as its child views.
 */
public class ComposeView extends FrameLayout {
   private static final ArrayList<ComposeView> SHOWING = new ArrayList<>();

   private Composer composition;

   private ViewCompositionStrategy strategy;

   public ComposeView(Context context) {
      super(context);
   }

   public ComposeView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setViewCompositionStrategy(ViewCompositionStrategy strategy) {
      this.strategy = strategy;
   }

   /** Shows content: it runs once the view is attached, and again whenever a state it read changes. */
   public void setContent(Function0<kotlin.Unit> content) {
      disposeComposition();
      composition = Composer.create(this, content);
      SHOWING.add(this);
      if (isAttachedToWindow()) {
         composition.compose();
      }
   }

   public void disposeComposition() {
      if (composition != null) {
         composition.dispose();
         composition = null;
         SHOWING.remove(this);
      }
   }

   /** A state changed: every composition showing runs again (on the main thread). */
   public static void invalidateAll() {
      for (ComposeView view : new ArrayList<>(SHOWING)) {
         view.composition.invalidate();
      }
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (composition != null) {
         composition.compose();
      }
      LifecycleOwner owner = strategy == ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed ? ViewTreeLifecycleOwner.get(this) : null;
      if (owner != null) {
         owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
               disposeComposition();
            }
         });
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (strategy != ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
         disposeComposition();
      }
   }
}
