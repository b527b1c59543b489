/*
 * Rebuilds a PlaybackParams from a parcel written as a header followed by tagged fields. Each
 * field id from 2 to 8 fills one local, and unknown ids are skipped. Absent fields keep their
 * zero, false or null defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaybackParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the end position of this object's data, which bounds the field loop.
        int end = ParcelReader.readHeader(parcel);
        double primaryValue = 0.0;
        double secondaryValue = 0.0;
        boolean flag = false;
        int primaryInt = 0;
        int secondaryInt = 0;
        MetadataParcel metadata = null;
        OptionsParcel options = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            // Fields may arrive in any order; the id, not the position, chooses the local.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    primaryValue = ParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    primaryInt = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    metadata = (MetadataParcel) ParcelReader.readParcelable(parcel, header, MetadataParcel.CREATOR);
                    break;
                case 6:
                    secondaryInt = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    options = (OptionsParcel) ParcelReader.readParcelable(parcel, header, OptionsParcel.CREATOR);
                    break;
                case 8:
                    secondaryValue = ParcelReader.readDouble(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // Constructor arguments follow field id order 2 through 8, e.g. the double at id 8 is the
        // last argument.
        return new PlaybackParams(primaryValue, flag, primaryInt, metadata, secondaryInt, options, secondaryValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaybackParams[i];
    }
}
