/*
 * Parcelable creator that rebuilds a ParcelRecord from a parcel and allocates ParcelRecord arrays
 * of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelRecord[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelRecord(parcel);
    }
}
