/*
 * Parcelable creator that reads a SafeParcelInt from a field-tagged parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        // Field id 2 is read as the int and any other id is skipped; if id 2 is absent the value
        // stays 0, and if it repeats, the last one wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                value = ParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelInt(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelInt[i];
    }
}
