/*
 * Parcelable holder of an int kind, an int count and a String label, written as a framed object
 * with field ids 1, 2 and 3; CREATOR is a SegmentInfoCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SegmentInfo extends ParcelableBase {
    public static final Parcelable.Creator<SegmentInfo> CREATOR =
            new SegmentInfoCreator();
    public SegmentInfo(int kind, int count, String label) {
        this.kind = kind;
        this.count = count;
        this.label = label;
    }

    public final int getCount() {
        return this.count;
    }
    public final String getLabel() {
        return this.label;
    }

    public final int kind;
    public final int count;
    public final String label;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to close the object,
        // so every field write must sit between those two calls.
        int p = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, kind);
        ParcelWriter.writeInt(out, 2, count);
        ParcelWriter.writeString(out, 3, label,false);
        ParcelWriter.finishObjectHeader(out, p);
    }
}
