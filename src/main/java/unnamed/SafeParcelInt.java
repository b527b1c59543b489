/*
 * Parcelable holding one int, read back by StatusIntCreator and written as a header-framed object
 * with the value as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelInt extends ParcelableBase {
   public static final Parcelable.Creator<SafeParcelInt> CREATOR = new StatusIntCreator();
   public final int value;

   public SafeParcelInt(int value) {
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int value = this.value;
      // The returned start position must be passed to finishObjectHeader so the header encloses
      // the written field.
      int start = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeInt(parcel, 2, value);
      ParcelWriter.finishObjectHeader(parcel, start);
   }
}
