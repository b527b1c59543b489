/*
 * Rebuilds a RecordParcel from a Parcel by reading tagged fields until the end position taken from
 * the header. Fields may arrive in any order, and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class RecordParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ArrayList createTypedArrayList = null;
        ArrayList arrayList = null;
        String readString = null;
        // Fields absent from the parcel keep these defaults: null for the lists and the string, 0
        // and 0.0.
        int readInt = 0;
        double readDouble = 0.0d;
        while (parcel.dataPosition() < beginHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 2) {
                readInt = ParcelReader.readInt(parcel, readHeader);
            } else if (fieldId == 3) {
                readString = ParcelReader.readString(parcel, readHeader);
            } else if (fieldId == 4) {
                arrayList = ParcelReader.readTypedArrayList(parcel, readHeader, MediaMetadata2.CREATOR);
            } else if (fieldId == 5) {
                createTypedArrayList = ParcelReader.readTypedArrayList(parcel, readHeader, ListItem.CREATOR);
            } else if (fieldId != 6) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                readDouble = ParcelReader.readDouble(parcel, readHeader);
            }
        }
        // finishHeader runs after the loop, against the end position taken at the start.
        ParcelReader.finishHeader(parcel, beginHeader);
        // Field 4 holds MediaMetadata2 items and field 5 holds ListItem items; they are the third
        // and fourth constructor arguments.
        return new RecordParcel(readInt, readString, arrayList, createTypedArrayList, readDouble);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RecordParcel[i];
    }
}
