/*
 * Holds a request's code, two flags, priority, label and item list. writeToParcel writes these
 * values as fields 2 through 7 between begin and finish markers, and CREATOR is the creator used
 * to read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableRequest extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();
    public final int code;
    public final boolean enabled;
    public final List items;
    public final int priority;
    public final String label;
    public final boolean active;

    public ParcelableRequest(int code, boolean enabled, List list, int priority, String label, boolean active) {
        // The constructor copies the caller's list into a new ArrayList, so later changes to that
        // list are not seen here. A null list gives an empty list.
        this.items = new ArrayList();
        this.code = code;
        this.enabled = enabled;
        if (list != null) {
            this.items.addAll(list);
        }
        this.priority = priority;
        this.label = label;
        this.active = active;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.begin(parcel);
        ParcelWriter.writeInt(parcel, 2, this.code);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.writeList(parcel, 4, this.items, false);
        ParcelWriter.writeInt(parcel, 5, this.priority);
        ParcelWriter.writeString(parcel, 6, this.label, false);
        ParcelWriter.writeBoolean(parcel, 7, this.active);
        // finish takes the position that begin returned, so the two calls must enclose every field
        // write.
        ParcelWriter.finish(parcel, start);
    }
}
