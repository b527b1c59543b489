/*
 * Rebuilds a StoredRecord from a Parcel laid out as a header followed by tagged fields, and
 * creates correctly typed StoredRecord arrays.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RecordParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The value returned here serves as the end position of the record and bounds the read
        // loop below.
        int start = ParcelReader.beginHeader(in);
        // Every field starts at a default, so any field absent from the parcel reaches the record
        // as null, 0 or false.
        int version = 0;
        String field2 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        Bundle flatBundle = null;
        boolean canceled = false;
        String field10 = null;
        long when = 0;
        long updatedAt = 0;
        while (in.dataPosition() < start) {
            int header = ParcelReader.readFieldHeader(in);
            // Fields may arrive in any order, and each id selects a reader. Ids with no case, such
            // as 1 or 12, are skipped, so unknown fields do not stop the read.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    field2 = ParcelReader.readString(in, header);
                    break;
                case 3:
                    when = ParcelReader.readLong(in, header);
                    break;
                case 4:
                    field4 = ParcelReader.readString(in, header);
                    break;
                case 5:
                    field5 = ParcelReader.readString(in, header);
                    break;
                case 6:
                    field6 = ParcelReader.readString(in, header);
                    break;
                case 7:
                    flatBundle = ParcelReader.readBundle(in, header);
                    break;
                case 8:
                    canceled = ParcelReader.readBoolean(in, header);
                    break;
                case 9:
                    updatedAt = ParcelReader.readLong(in, header);
                    break;
                case 10:
                    field10 = ParcelReader.readString(in, header);
                    break;
                case 11:
                    version = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
                    break;
            }
        }
        // Called after the loop with the same value from beginHeader to close the record.
        ParcelReader.finishHeader(in, start);
        // Constructor arguments follow field-id order, 2 through 11.
        return new StoredRecord(field2, when, field4, field5, field6, flatBundle, canceled, updatedAt, field10, version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StoredRecord[size];
    }
}
