/*
 * Rebuilds a RequestPayload from a Parcel by scanning the object's fields up to its end position.
 * Only field 2 is kept, as a string, and all other fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // If field 2 appears more than once the last one wins, and if it is absent the value
            // stays null.
            if (ParcelReader.getFieldId(header) != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                value = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RequestPayload(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RequestPayload[i];
    }
}
