/*
 * Static helpers, reached through the single Companion instance, for deep-link handling. parseLink
 * turns a link's path into a DeeplinkNavigation; putNavigation and getNavigationFromIntent carry
 * it as an Intent extra under one shared key; the has and is checks test whether a server key or
 * navigation is present and whether its destination is MEDIA_MANAGEMENT or FLOOR_PLAN_MAP.
 */
package app.navigation;

abstract public class DeeplinkUtils {

    /**
     * companion and Companion both refer to this one instance.
     */
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;

    public static final class Companion{ private Companion(){}
        /**
         * Null and "" both count as empty, while a string of spaces counts as non-empty.
         */
        public final boolean isNonEmptyString(final String aString) {
            if( aString != null &&
                ! aString.equals( "" )) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * True when either the key is non-empty or the navigation is non-null; the navigation's
         * contents are not inspected.
         */
        public final boolean hasServerKeyOrNavigation( final String serverKey, final DeeplinkNavigation navigation ) {
            if( isNonEmptyString( serverKey )) {
                return true;
            } else if( hasNavigation( navigation )) {
                return true;
            } else {
                return false;
            }
        }


        public final boolean hasNavigation( final DeeplinkNavigation navigation ) {
            if( navigation == null) {
                return false;
            } else {
                return true;
            }
        }
        public final String getServerKey( final android.content.Intent intent ) {
            return intent.getStringExtra( "deeplink_server_key" );
        }

        public final boolean isNavigableDestination(final DeeplinkNavigation navigation ) {
            // A null destination and LIST_OF_FLOOR_PLANS both give false.
            if( hasNavigation( navigation ) &&
               ( navigation != null ? navigation.getDestination() : null ) != null &&
                   ( navigation.getDestination() == DeeplinkDestination.MEDIA_MANAGEMENT ||
                     navigation.getDestination() == DeeplinkDestination.FLOOR_PLAN_MAP
                   )
            ) {
                return true;
            } else {
                return false;
            }
        }

        public final boolean hasFloorId( DeeplinkNavigation navigation ) {
            // parseLink sets the floor id to "" when a link stops at the destination word, so such
            // links give false here.
            if( hasNavigation( navigation ) &&
                navigation.getFloorId() !=  null &&
                ! navigation.getFloorId().equals( "" )
            ) {
                return true;
            } else {
                return false;
            }
        }

        public final android.content.Intent putNavigation(final DeeplinkNavigation navigation, final android.content.Intent intent ) {
            if( hasNavigation( navigation )) {
                // This key must match the one getNavigationFromIntent reads; a null navigation
                // leaves the intent unchanged, and the same intent is returned either way.
                intent.putExtra( "deeplink_navigation_key", navigation );
            }
            return intent;
        }

        /**
         * The navigation of a link to a tour address, /tour/client/project/server[/destination[/id]]:
         * the parts at the DeeplinkSegment positions, the destination whose DeeplinkDestination word
         * the link names (none named: LIST_OF_FLOOR_PLANS), and the id after it (a plan's for
         * site-plan, a floor's for media-management). Null when the link names no server.
         */
        public final DeeplinkNavigation parseLink( final android.net.Uri link ) {
            final java.util.List<String> segments = link.getPathSegments();
            // Fewer than four segments means there is no server at index 3, e.g. /tour/c1/p1 has
            // size 3 and gives null; segment 0 is never checked.
            if( segments.size() <= DeeplinkSegment.SERVER_SHORT_NAME.getValue() ) {
                return null;
            }
            final int at = DeeplinkSegment.DEEP_LINK_DESTINATION_SEGMENT.getValue();
            // A missing destination word becomes "", which the loop matches to
            // LIST_OF_FLOOR_PLANS.
            final String word = segments.size() > at ? segments.get( at ) : "";
            DeeplinkDestination destination = DeeplinkDestination.LIST_OF_FLOOR_PLANS;
            // The three words are distinct, so at most one matches; an unknown word such as foo in
            // /tour/c1/p1/s1/foo keeps the default LIST_OF_FLOOR_PLANS.
            for( DeeplinkDestination each : DeeplinkDestination.values() ) {
                if( each.getValue().equals( word ) ) {
                    destination = each;
                }
            }
            // Example: /tour/c1/p1/s1/site-plan/42 gives FLOOR_PLAN_MAP, client c1, server s1,
            // project p1 and floor 42; the constructor takes the server before the project.
            return new DeeplinkNavigation(
                destination,
                segments.get( DeeplinkSegment.CLIENT_SHORT_NAME.getValue() ),
                segments.get( DeeplinkSegment.SERVER_SHORT_NAME.getValue() ),
                segments.get( DeeplinkSegment.PROJECT_SHORT_NAME.getValue() ),
                segments.size() > at + 1 ? segments.get( at + 1 ) : ""
            );
        }

        public final DeeplinkNavigation getNavigationFromIntent( final android.content.Intent intent ) {
            // The class-typed overload exists from API 33 (TIRAMISU) on, and older versions use
            // the untyped call; both return null when the extra is absent.
            if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ) {
                return intent.getParcelableExtra( "deeplink_navigation_key", DeeplinkNavigation.class );
            } else {
                return intent.getParcelableExtra( "deeplink_navigation_key" );
            }
        }

    }


}
