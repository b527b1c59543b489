/*
 * Parcelable value holding one connection type int. It is compared and hashed by that int alone
 * and written as a single field inside a parcel object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class JoinOptions
extends ParcelableBase {
    public static final Parcelable.Creator<JoinOptions> CREATOR = new JoinOptionsCreator();
    /**
     * toString prints 0 as STRONG, 2 as INVISIBLE and every other value as UNKNOWN; the int itself
     * is kept as given.
     */
    public final int connectionType;

    public JoinOptions(int n) {
        this.connectionType = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof JoinOptions)) {
            return false;
        }
        JoinOptions joinOptions = (JoinOptions)object;
        return this.connectionType == joinOptions.connectionType;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(this.connectionType);
    }

    @Override
    public final String toString() {
        int connectionType = this.connectionType;
        // E.g. connectionType 1 prints joinOptions(connectionType=UNKNOWN).
        return String.format("joinOptions(connectionType=%s)", connectionType != 0 ? (connectionType != 2 ? "UNKNOWN" : "INVISIBLE") : "STRONG");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // finishObject needs the header that beginObject returns to close the object; the int is
        // written as field id 2 between the two calls.
        int header = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 2, this.connectionType);
        ParcelWriter.finishObject(parcel, header);
    }
}
