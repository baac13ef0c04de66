/*
 * Parcelable subtype that also declares a shared NULL string constant.
 */
package app.parcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {

    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
