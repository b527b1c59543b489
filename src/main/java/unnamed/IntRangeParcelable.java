/*
 * Parcelable holding two ints, lowerBound and upperBound, which writeToParcel stores as fields 1
 * and 2 inside a ParcelWriter header block; CREATOR is the type's Parcelable creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntRangeParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntRangeParcelable> CREATOR = new IntRangeParcelableCreator();
    public final int lowerBound;
    public final int upperBound;

    public IntRangeParcelable(int i, int i2) {
        this.lowerBound = i;
        this.upperBound = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.lowerBound;
        // The value returned here goes to endHeader after both writes, so both fields sit between
        // the two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, i2);
        ParcelWriter.writeInt(parcel, 2, this.upperBound);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
