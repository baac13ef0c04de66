package l6;

/* Stand-in for androidx.navigation.NavBackStackEntry (minified package): one route on a NavHostController's back stack. */
public final class NavBackStackEntry {
   final String route;

   public NavBackStackEntry(String route) {
      this.route = route;
   }

   public String getRoute() {
      return route;
   }
}
