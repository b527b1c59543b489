/*
 * Parcelable.Creator that rebuilds a ResultPayload from a parcel of tagged fields. It reads where
 * the object ends, then loops over fields by their headers. Ids 1 and 2 are read as strings, and
 * ids 3 and 4 as Extras and AdEventData parcelables. Fields may arrive in any order, and any that
 * are absent stay null in the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Typed as ResultPayload so the array matches the objects createFromParcel returns.
        return new ResultPayload[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String firstString = null;
        String secondString = null;
        Extras extras = null;
        AdEventData adEventData = null;
        // Reads until the data position reaches the recorded end offset; ParcelReader.checkEnd
        // then checks the final position.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Any other id, for example 5, is passed over using its header instead
                            // of failing the read.
                            ParcelReader.skipField(parcel, header);
                        } else {
                            adEventData = (AdEventData) ParcelReader.readParcelable(parcel, header, AdEventData.CREATOR);
                        }
                    } else {
                        extras = (Extras) ParcelReader.readParcelable(parcel, header, Extras.CREATOR);
                    }
                } else {
                    secondString = ParcelReader.readString(parcel, header);
                }
            } else {
                // If an id appears twice, the later value wins because each read overwrites the
                // local variable.
                firstString = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ResultPayload(firstString, secondString, extras, adEventData);
    }
}
