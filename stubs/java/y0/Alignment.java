package y0;

/* Stand-in for androidx.compose.ui.Alignment: named alignments, carried with a layout (not drawn). */
public class Alignment {
   public static final Companion Companion = new Companion();

   final String name;

   Alignment(String name) {
      this.name = name;
   }

   public static class Vertical extends Alignment {
      Vertical(String name) {
         super(name);
      }
   }

   public static class Companion {
      public Alignment a() {
         return new Alignment("Center");
      }

      public b_2.b_3 b() {
         return new b_2.b_3("CenterHorizontally");
      }

      public b_2.c_2 d() {
         return new b_2.c_2("CenterVertically");
      }

      public b_2.b_3 e() {
         return new b_2.b_3("Start");
      }

      public b_2.c_2 f() {
         return new b_2.c_2("Top");
      }

      public Alignment h() {
         return new Alignment("TopStart");
      }
   }
}
