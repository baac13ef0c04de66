package y;

/* Stand-in for androidx.compose.foundation.layout.Arrangement: named arrangements, carried with a layout (not drawn). */
public class Arrangement {
   public static final Arrangement INSTANCE = new Arrangement();

   /** Arrangement.Horizontal. */
   public interface e_2 {
   }

   /** Arrangement.Vertical. */
   public interface k_2 {
   }

   static final class Named implements e_2, k_2 {
      final String name;

      Named(String name) {
         this.name = name;
      }
   }

   public e_2 b() {
      return new Named("Center");
   }

   public e_2 c() {
      return new Named("SpaceBetween");
   }

   public e_2 d() {
      return new Named("Start");
   }

   public k_2 e() {
      return new Named("Top");
   }
}
