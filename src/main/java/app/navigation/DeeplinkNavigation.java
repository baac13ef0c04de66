/*
 * Parcelable value holding one parsed deep link: a destination plus the client, server and project
 * short names and a floor id. Instances come from DeeplinkUtils.parseLink or are rebuilt from a
 * Parcel through CREATOR, and travel between components as an Intent extra via putNavigation and
 * getNavigationFromIntent. All fields are final, so a navigation never changes after construction.
 */
package app.navigation;

import java.util.Objects;

public final class DeeplinkNavigation implements android.os.Parcelable{

    private final  DeeplinkDestination destination;
    private final  String clientShortName;
    private final String serverShortName;
    private final String projectShortName;
    private final String floorId;

    public DeeplinkNavigation(
        final DeeplinkDestination deeplinkDestination,
        final String clientShortName,
        final String serverShortName,
        final String projectShortName,
        final String floorId
    ) {
        this.destination = deeplinkDestination;
        this.clientShortName = clientShortName;
        this.serverShortName = serverShortName;
        this.projectShortName = projectShortName;
        this.floorId = floorId;
    }
    public final DeeplinkDestination getDestination() {
        return destination;
    }

    /**
     * Returns floorId, the same value as getFloorId.
     */
    public final String getId() {
        return floorId;
    }

    public final String getFloorId() {
        return floorId;
    }

    public final String getProjectShortName() {
        return projectShortName;
    }

    public final String getServerShortName() {
        return serverShortName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return
            "deeplink destination: "  + destination + " \n" +
            "client short name: "     + clientShortName + " \n" +
            "server short name: "     + serverShortName + " \n" +
            "project short name: "    + projectShortName + " \n" +
            "floorID: " + floorId
            ;
    }

    @Override
    public void writeToParcel( android.os.Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor; the enum goes
        // through writeSerializable, so it is cast back from readSerializable.
        parcel.writeSerializable( destination );
        parcel.writeString( clientShortName );
        parcel.writeString( serverShortName );
        parcel.writeString( projectShortName );
        parcel.writeString( floorId );
    }

    public DeeplinkNavigation( android.os.Parcel parcel ) {
        // Any null field read back throws NullPointerException, so a navigation holding a null
        // can't round-trip; parseLink always passes non-null strings, using "" for a missing floor
        // id.
        this(
            (DeeplinkDestination) Objects.requireNonNull( parcel.readSerializable() ),
            Objects.requireNonNull( parcel.readString() ),
            Objects.requireNonNull( parcel.readString() ),
            Objects.requireNonNull( parcel.readString() ),
            Objects.requireNonNull( parcel.readString() )
        );
    }

    /**
     * The Parcelable framework looks up this public static field by the name CREATOR to rebuild
     * instances.
     */
    public static final Companion CREATOR = new Companion();
    public static final class Companion implements android.os.Parcelable.Creator { private Companion() {}
        @Override
        public DeeplinkNavigation createFromParcel( android.os.Parcel parcel ) {
            return new DeeplinkNavigation( parcel );
        }
        @Override
        public DeeplinkNavigation[] newArray( int size ) {
            return new DeeplinkNavigation[size];
        }
    }

}
