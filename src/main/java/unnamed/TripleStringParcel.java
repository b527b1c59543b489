/*
 * Carries three strings across a Parcel. writeToParcel opens an object header, writes the strings
 * under field ids 1 to 3, then closes the header using the saved start position. CREATOR is the
 * Parcelable.Creator the platform uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleStringParcel extends ParcelableBase {
    public static final Parcelable.Creator<TripleStringParcel> CREATOR = new ParcelCreator3();
    public final String first;
    public final String second;
    public final String third;

    public TripleStringParcel(String str, String str2, String str3) {
        first = str;
        second = str2;
        third = str3;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int startPos = ParcelWriter.beginObjectHeader(out);

        ParcelWriter.writeString(out, 1, first, false);
        ParcelWriter.writeString(out, 2, second, false);
        ParcelWriter.writeString(out, 3, third, false);

        // Must follow all field writes, since it closes the header opened at startPos.
        ParcelWriter.finishObjectHeader(out, startPos);
    }
}
