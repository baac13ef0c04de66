package androidx.compose.ui.platform;

/* Stand-in for androidx.compose.ui.platform.ViewCompositionStrategy: when a ComposeView ends its composition. */
public final class ViewCompositionStrategy {
   /** Ends it when the view tree's lifecycle owner is destroyed (otherwise: when the view is detached). */
   public static final ViewCompositionStrategy DisposeOnViewTreeLifecycleDestroyed = new ViewCompositionStrategy();

   private ViewCompositionStrategy() {
   }
}
