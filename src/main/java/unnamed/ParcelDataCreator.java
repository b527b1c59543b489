/*
 * Rebuilds ParcelData objects from a parcel that holds a bounded sequence of numbered fields.
 * createFromParcel first reads where the object ends. It then reads one field header at a time and
 * dispatches on the header's id to fill a local variable, skipping ids it does not know. After the
 * loop it checks that reading stopped at the bound, then passes the values to the ParcelData
 * constructor. A field that never appears keeps its default of zero, null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.getObjectEnd(parcel);
        long longField2 = 0;
        long longField4 = 0;
        String stringField3 = null;
        String[] stringsField6 = null;
        boolean flagField5 = false;
        boolean flagField7 = false;
        boolean flagField8 = false;
        // The loop stops at a position rather than after a field count, so fields may come in any
        // order and any of them may be missing.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    longField2 = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    longField4 = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    flagField5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    stringsField6 = ParcelReader.readStringArray(parcel, header);
                    break;
                case 7:
                    flagField7 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    flagField8 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // An unknown id is skipped rather than rejected, so a parcel with extra fields
                    // still decodes.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new ParcelData(longField2, stringField3, longField4, flagField5, stringsField6, flagField7, flagField8);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length whose elements are all null.
        return new ParcelData[i];
    }
}
