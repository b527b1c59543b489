/*
 * Parcelable creator that rebuilds ParcelableModel instances from a Parcel and allocates typed
 * ParcelableModel arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new ParcelableModel(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableModel[size];
    }
}
