/*
 * Parcelable lower bound on a long: isAtLeast accepts any candidate at or above the stored value.
 * The parcel holds just that one long, written by writeToParcel and read back by CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class LongBound implements Constraints.Bound {
   public static final Parcelable.Creator<LongBound> CREATOR = new Parcelable.Creator<LongBound>() {
      @Override
      public LongBound createFromParcel(Parcel parcel) {
         return new LongBound(parcel.readLong(), (LongBound$Marker)null);
      }

      @Override
      public LongBound[] newArray(int size) {
         return new LongBound[size];
      }
   };
   public final long value;

   /**
    * The marker argument is ignored; this constructor only forwards to the one-argument form.
    */
   public LongBound(long value, LongBound$Marker marker) {
      this(value);
   }

   public LongBound(long value) {
      this.value = value;
   }

   public static LongBound of(long value) {
      return new LongBound(value);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongBound)) {
         return false;
      } else {
         LongBound that = (LongBound)other;
         return this.value == that.value;
      }
   }

   @Override
   public int hashCode() {
      // The long is boxed into a one-element array so the hash follows Arrays.hashCode.
      return Arrays.hashCode(new Object[]{this.value});
   }

   @Override
   public boolean isAtLeast(long candidate) {
      // The bound is inclusive: with value 10, a candidate of 10 passes and 9 fails.
      return candidate >= this.value;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.value);
   }
}
