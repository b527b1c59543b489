/*
 * Rebuilds an IntentResult from a parcel that holds a header-delimited object. Fields are read one
 * header at a time up to the object's end and dispatched by field id.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelCreator implements Parcelable.Creator<IntentResult> {
    @Override
    public final IntentResult[] newArray(int i) {
        return new IntentResult[i];
    }

    @Override
    public final IntentResult createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        int i = 0;
        int i2 = 0;
        // Stops at the end position reported by the object header; fields may appear in any order.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    intent = (Intent) ParcelReader.readParcelable(parcel, readHeader, Intent.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped, so extra fields do not stop the read.
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Missing fields keep their defaults: 0 for both ints and null for the intent.
        return new IntentResult(i, i2, intent);
    }
}
