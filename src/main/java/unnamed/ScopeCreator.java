package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator<Scope> {
    /**
     * Create new object from a parcel.
     *
     * @param parcel      A parcel of data.
     * @return The new object
     */
    @Override
    public final Scope createFromParcel(Parcel parcel) {
        Scope scope;
        String tmpName = null;

        int vers = 0;

        // Fields are read only while the position is before end.
        int end = ParcelReader.beginObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // Field 1 is the version and field 2 the name. Missing fields leave 0 and null.
                case 1:
                    vers = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    tmpName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so extra fields don't stop the read.
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Must run only after the loop has consumed every field up to end.
        ParcelReader.finishObjectHeader(parcel, end);
        scope = new Scope(vers, tmpName);
        return scope;
    }

    /**
     * Create new object array.
     *
     * @param size    Size of the array.
     * @return Array of new objects with the given size.
     */
    @Override
    public final Scope[] newArray(int size) {
        // Every slot starts as null.
        return new Scope[size];
    }
}
