/*
 * Rebuilds a ParceledEntry from a Parcel written as a header-prefixed object of numbered fields.
 * createFromParcel reads field headers until the object's end offset and sends each one by field
 * id to the matching ParcelReader call. It skips ids it does not know, then checks that reading
 * stopped exactly at the end before calling the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParceledEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and gives the position at which this object's fields stop, which
        // bounds the loop below.
        int end = ParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        int intValue2 = 0;
        int intValue3 = 0;
        // Fields missing from the parcel keep these defaults of zero, false or null in the built
        // entry.
        boolean flag = false;
        long longValue = 0L;
        String string = null;
        String string2 = null;
        String string3 = null;
        ParceledDetail detail = null;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // Field ids 2 to 11 feed constructor arguments. For example, id 2 fills the first
                // string, id 4 the first int and id 8 the typed item list.
                case 2:
                    string = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    string2 = ParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    intValue = ParcelReader.readInt(parcel, header);
                    continue;
                case 5:
                    string3 = ParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    detail = (ParceledDetail) ParcelReader.createParcelable(parcel, header, ParceledDetail.CREATOR);
                    continue;
                case 7:
                    intValue2 = ParcelReader.readInt(parcel, header);
                    continue;
                case 8:
                    list = ParcelReader.createTypedList(parcel, header, ParceledItem.CREATOR);
                    continue;
                case 9:
                    intValue3 = ParcelReader.readInt(parcel, header);
                    continue;
                case 10:
                    longValue = ParcelReader.readLong(parcel, header);
                    continue;
                case 11:
                    flag = ParcelReader.readBoolean(parcel, header);
                    continue;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still read.
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParceledEntry(string, string2, intValue, string3, detail, intValue2, list, intValue3, longValue, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array elements start as null, as for any new object array.
        return new ParceledEntry[size];
    }
}
