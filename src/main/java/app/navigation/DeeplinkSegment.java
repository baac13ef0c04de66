/*
 * Fixed path-segment indexes for parseLink: client at 1, project at 2, server at 3, destination at
 * 4.
 */
package app.navigation;

public enum DeeplinkSegment {

    CLIENT_SHORT_NAME( 1 ),
    PROJECT_SHORT_NAME( 2 ),
    SERVER_SHORT_NAME( 3 ),
    DEEP_LINK_DESTINATION_SEGMENT( 4 );

    private final int value;
    DeeplinkSegment( final int value ) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
