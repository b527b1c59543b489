/*
 * Rebuilds a ParcelPayload from a parcel laid out as tagged fields. It reads field headers until
 * the object's end position, taking field 2 as a boolean and field 3 as a typed list. Unknown ids
 * are skipped, and the end position is checked at the close. newArray creates ParcelPayload
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.readObjectEnd(parcel);
        // Missing fields default to false and null, so a parcel without ids 2 or 3 still produces
        // a payload.
        boolean bool = false;
        ArrayList items = null;
        while (parcel.dataPosition() < position) {
            int header = ParcelReader.readHeader(parcel);
            int field = ParcelReader.getFieldId(header);
            switch (field) {
                case 2:
                    bool = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    items = ParcelReader.readTypedList(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.checkObjectEnd(parcel, position);
        return new ParcelPayload(bool, items);
    }
}
