/*
 * Rebuilds a ParcelableSettings from a parcel written as a sized object. The object header gives
 * the end position, and each field header carries an id that selects which value to read. Reading
 * continues until that end is reached, which is then verified.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int validateObjectHeader = ParcelReader.readObjectHeader(parcel);
        String str = null;
        String str2 = null;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    i3 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                // Unknown ids are skipped rather than rejected, and fields that never appear keep
                // 0 or null.
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.checkObjectEnd(parcel, validateObjectHeader);
        // Constructor order differs from the field ids: ids 1, 2 and 5 give the ints, and ids 3
        // and 4 give the strings.
        return new ParcelableSettings(i2, i3, i, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableSettings[i];
    }
}
