/*
 * Rebuilds a ParcelableLink from a parcel stored as tagged fields. Field 1 is a boolean, fields 2
 * and 3 are strong binders, and any other field is skipped, so the fields may come in any order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        boolean z = false;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        // A field missing from the parcel keeps its default (false or null), and a repeated id
        // overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                z = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                iBinder = ParcelReader.readStrongBinder(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                iBinder2 = ParcelReader.readStrongBinder(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableLink(z, iBinder, iBinder2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableLink[i];
    }
}
