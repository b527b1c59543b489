/*
 * Rebuilds a ParcelPayload from a parcel by reading two strings and then a string array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The reads must follow the order in which the payload was written into the parcel.
        String strReadString = parcel.readString();
        return new ParcelPayload(strReadString, parcel.readString(), StringList.of(parcel.createStringArray()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
