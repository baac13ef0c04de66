package e2;

/* Stand-in for androidx.compose.ui.text.font.FontWeight: a weight (carried, not drawn). */
public class FontWeight {
   public static final Companion Companion = new Companion();

   final int weight;

   FontWeight(int weight) {
      this.weight = weight;
   }

   public static class Companion {
      /** Bold. */
      public q_2 a() {
         return new q_2(700);
      }

      /** Medium. */
      public q_2 b() {
         return new q_2(500);
      }

      /** Normal. */
      public q_2 d() {
         return new q_2(400);
      }
   }
}
