/*
 * Rebuilds a BlobParcel from a parcel by reading tagged fields until the object's recorded end.
 * Field 1 fills the first int, field 2 the byte array and field 3 the second int. Absent fields
 * keep 0, null and 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int first = 0;
        byte[] bytes = null;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.fieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown field ids are skipped, so extra fields in the parcel do not stop
                        // the read.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        second = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    bytes = ParcelReader.readByteArray(parcel, header);
                }
            } else {
                first = ParcelReader.readInt(parcel, header);
            }
        }
        // Runs only after the loop, so the position is checked against end before the object is
        // built.
        ParcelReader.checkEnd(parcel, end);
        return new BlobParcel(first, bytes, second);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new BlobParcel[size];
    }
}
