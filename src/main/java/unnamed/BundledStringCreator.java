/*
 * Rebuilds a BundledString from a Parcel by reading tagged fields until the end offset from the
 * object header. Field 1 becomes the string, field 2 becomes the Bundle, and any other id is
 * skipped, so either value stays null when its field is absent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundledStringCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String value = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            // A repeated field id overwrites the value read earlier.
            if (fieldId == 1) {
                value = ParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                extras = ParcelReader.createBundle(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BundledString(value, extras);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BundledString[i];
    }
}
