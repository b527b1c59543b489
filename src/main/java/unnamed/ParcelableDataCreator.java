/*
 * Reads a ParcelableData from a parcel written as an object header followed by tagged fields. Each
 * field's id picks the target variable, unknown ids are skipped, and fields absent from the parcel
 * keep their null or false defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayListCreateStringList = null;
        int objectHeader = ParcelReader.readObjectHeader(parcel);
        String string = null;
        String string2 = null;
        ArrayList arrayListCreateStringList2 = null;
        boolean boolean1 = false;
        boolean boolean2 = false;
        boolean boolean3 = false;
        boolean boolean4 = false;
        // objectHeader serves as the end position of this object's data, so the loop stops at the
        // object's boundary rather than at the parcel's end.
        while (parcel.dataPosition() < objectHeader) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    string = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    boolean1 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    boolean2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    arrayListCreateStringList2 = ParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    boolean3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    boolean4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    arrayListCreateStringList = ParcelReader.createStringList(parcel, header);
                    break;
                default:
                    // Skipping unknown ids keeps the reader aligned with parcels that carry extra
                    // fields.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, objectHeader);
        // Argument order differs from field ids: the list from id 6 is the fifth argument and the
        // list from id 9 the last.
        return new ParcelableData(string, string2, boolean1, boolean2, arrayListCreateStringList2, boolean3, boolean4, arrayListCreateStringList);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given length with every slot null.
        return new ParcelableData[i];
    }
}
