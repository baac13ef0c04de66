/*
 * Deep-link destinations, each paired with the path word that parseLink matches;
 * LIST_OF_FLOOR_PLANS's empty word covers links naming none.
 */
package app.navigation;

public enum DeeplinkDestination {

    MEDIA_MANAGEMENT( "media-management" ),
    FLOOR_PLAN_MAP( "site-plan" ),
    LIST_OF_FLOOR_PLANS("");

    private final String value;
    DeeplinkDestination( final String value ) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
