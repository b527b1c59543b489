/*
 * Creates ParcelableObject instances from a parcel by handing the parcel to their constructor, and
 * builds typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
      return new ParcelableObject(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
      return new ParcelableObject[i];
  }
}
