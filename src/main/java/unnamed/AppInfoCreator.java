/*
 * Rebuilds an AppInfo from a parcel by walking tagged fields up to the object's end offset. It
 * keeps three ints and one boolean and skips any other field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        // When a field is absent its default holds: the ints stay 0 and the boolean stays true.
        boolean flag = true;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                i2 = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                i3 = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                flag = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Field ids 1, 2, 3 and 4 map to the constructor's arguments in that order.
        return new AppInfo(i, i2, i3, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppInfo[size];
    }
}
