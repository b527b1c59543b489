/*
 * Rebuilds a ParcelModel from a Parcel and allocates ParcelModel arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelParcelCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelModel(parcel);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        // The array's elements start out null.
        return new ParcelModel[size];
    }
}
