/*
 * Parcelable creator that rebuilds a ParcelableRecord from a Parcel and allocates ParcelableRecord
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel source) {
      return new ParcelableRecord(source);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableRecord[size];
   }
}
