package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import pf.r_2;

public abstract class ParcelableUtils
{
    /**
     * Unmarshalls given bytes into the {@link SafeParcelable} instance.
     */
    public static SafeParcelable unmarshall(byte[] bytes, Parcelable.Creator<?> creator)
    {
        r_2.m(creator);

        Parcel parcel = Parcel.obtain();
        // Null bytes throw NullPointerException here.
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end, so it is reset before reading.
        parcel.setDataPosition(0);
        // Throws ClassCastException when the creator builds something other than a SafeParcelable.
        SafeParcelable result = (SafeParcelable) creator.createFromParcel(parcel);
        // The parcel is recycled right after this, so the result must not keep a reference to it.
        parcel.recycle();
        return result;
    }

    /**
     * Unmarshalls bytes with given {@code name} from intent into the {@link SafeParcelable} instance or {@code null} if given extra doesn't exists.
     */
    public static SafeParcelable fromIntentExtra(Intent intent, String name, Parcelable.Creator<?> creator)
    {
        byte[] bytes = intent.getByteArrayExtra(name);
        if (bytes == null) {

            return null;
        } else {

            return unmarshall(bytes, creator);
        }
    }
}
