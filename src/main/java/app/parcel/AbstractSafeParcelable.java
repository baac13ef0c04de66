/*
 * Base for SafeParcelable types; describeContents is fixed at 0 and final.
 */
package app.parcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
