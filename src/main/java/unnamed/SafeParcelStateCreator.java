/*
 * Rebuilds a SafeParcelState from a Parcel by reading field headers up to the end position that
 * ParcelReader.readEnd returns, dispatching on each field id. Ids 2 and 3 fill the two booleans,
 * id 4 fills the int, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readEnd(parcel);
        // When the parcel lacks a field, the defaults are 0, false and false. Fields may arrive in
        // any order, and a repeated id keeps its last value.
        int dataPosition = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.fieldId(header)) {
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    dataPosition = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new SafeParcelState(firstFlag, secondFlag, dataPosition);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SafeParcelState[i];
    }
}
