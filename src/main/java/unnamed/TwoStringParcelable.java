/*
 * A Parcelable that holds two strings, written as fields 1 and 2 inside an object header. CREATOR
 * rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwoStringParcelable extends ParcelableBase {
    public static final Parcelable.Creator<TwoStringParcelable> CREATOR = new TwoStringParcelableCreator();
    public final String first;
    public final String second;

    public TwoStringParcelable(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.first;
        // The start position returned here must be passed to finishObjectHeader after all fields
        // are written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, str, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
