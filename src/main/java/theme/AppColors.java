package theme;

/**
 * The account screens' colours, as Compose colour values (ARGB in the high 32 bits).
 */
public final class AppColors {
   public static final AppColors INSTANCE = new AppColors();

   public static final AppColors Instance = INSTANCE;

   private static long color(long argb) {
      return argb << 32;
   }

   public long getBackground() {
      return color(0xFFF5F5F5L);
   }

   public long getSurface() {
      return color(0xFFFFFFFFL);
   }

   public long getPrimary() {
      return color(0xFF1E3A5FL);
   }

   public long getAccent() {
      return color(0xFFC9A23FL);
   }

   public long getDivider() {
      return color(0xFFBDBDBDL);
   }

   public long getTitle() {
      return color(0xFF212121L);
   }

   public long getTextColor() {
      return color(0xFF212121L);
   }

   public long getItemBackground() {
      return color(0xFFFFFFFFL);
   }

   public long getItemTextColor() {
      return color(0xFF424242L);
   }

   public long getBadgeColor() {
      return color(0xFFC62828L);
   }
}
