/*
 * Rebuilds a ListHolder from a Parcel by reading the list into a fresh ArrayList, loading its
 * elements with SessionInfo's class loader. newArray makes ListHolder arrays of the requested
 * size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListHolderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel p) {
        ArrayList list = new ArrayList();
        p.readList(list, SessionInfo.class.getClassLoader());
        return new ListHolder(list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ListHolder[size];
    }
}
