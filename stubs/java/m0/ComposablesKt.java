package m0;

/* Stand-in for androidx.compose.runtime.ComposablesKt. */
public class ComposablesKt {
   public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
      return composer.groups.size();
   }

   public static void invalidApplier() {
      throw new IllegalStateException("Invalid applier");
   }

   public static int a(Composer composer, int changed) {
      return getCurrentCompositeKeyHash(composer, changed);
   }

   public static void c() {
      invalidApplier();
   }
}
