package k2;

/* Stand-in for androidx.compose.ui.text.style.TextAlign (minified): a text alignment (carried, not drawn). */
public class j_2 {
   public static final a_2 b = new a_2();

   final int value;

   j_2(int value) {
      this.value = value;
   }

   /** box-impl. */
   public static j_2 h(int value) {
      return new j_2(value);
   }

   public static class a_2 {
      /** Center. */
      public int a() {
         return 3;
      }

      /** Start. */
      public int f() {
         return 5;
      }
   }
}
