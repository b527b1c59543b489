/*
 * Parcelable holding two flags and a count, written as one headered block of numbered fields, with
 * SafeParcelStateCreator as its CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelState extends ParcelableBase {
    public static final Parcelable.Creator<SafeParcelState> CREATOR = new SafeParcelStateCreator();
    public final int count;
    public final boolean enabled;
    public final boolean visible;

    public SafeParcelState(boolean enabled, boolean visible, int count) {
        this.enabled = enabled;
        this.visible = visible;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader closes the block opened here, so every field write must sit between the two
        // calls; fields use ids 2, 3 and 4.
        int headerStart = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeBoolean(dest, 2, this.enabled);
        ParcelWriter.writeBoolean(dest, 3, this.visible);
        ParcelWriter.writeInt(dest, 4, this.count);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
