/*
 * Rebuilds an AdSettings from a Parcel laid out as a header-framed object of tagged fields. It
 * reads the end position, loops while the parcel position is before that end, and for each field
 * header stores the value that matches its field id. It then calls finishObjectHeader. Fields
 * absent from the parcel keep their defaults of false, 0 or null, and fields may appear in any
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, so the loop below never reads into data that
        // follows the object.
        int end = ParcelReader.beginObjectHeader(parcel);
        boolean firstFlag = false;
        int[] secondIntArray = null;
        AdConfigParcel adConfigParcel = null;

        boolean secondFlag = false;

        int intValue = 0;

        int[] firstIntArray = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    adConfigParcel = ((AdConfigParcel) ParcelReader.readParcelable(parcel, header, AdConfigParcel.CREATOR));
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstIntArray = ParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondIntArray = ParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // Unknown ids are passed to skipUnknownField rather than stopping the loop, so
                    // the remaining known fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // Constructor arguments follow field-id order: id 1 is the config parcel, ids 2 and 3 are
        // the flags, id 4 is the first array, id 5 is the int and id 6 is the second array.
        return new AdSettings(adConfigParcel, firstFlag, secondFlag, firstIntArray, intValue, secondIntArray);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an AdSettings array of the requested length with every element null.
        return new AdSettings[size];
    }
}
