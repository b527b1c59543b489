/*
 * Rebuilds a SessionInfo from a Parcel by reading two longs and then an int; Parcel reads are
 * positional, so the writer must write the fields in this same order. newArray returns a typed
 * SessionInfo array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoCreator implements Parcelable.Creator {
    public SessionInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Swapping these two reads would swap the first two constructor arguments without any
        // error.
        long first = parcel.readLong();
        long second = parcel.readLong();
        int value = parcel.readInt();
        return new SessionInfo(first, second, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionInfo[size];
    }
}
