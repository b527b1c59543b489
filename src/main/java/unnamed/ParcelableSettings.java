/*
 * Parcelable holder of three version numbers plus a label and a tag, written field by field
 * through ParcelWriter and read back by its CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableCreator();
   public final int majorVersion;
   public final int minorVersion;
   public final String label;
   public final String tag;
   public final int patchVersion;

   public ParcelableSettings(int majorVersion, int minorVersion, int patchVersion, String label, String tag) {
      this.majorVersion = majorVersion;
      this.minorVersion = minorVersion;
      this.label = label;
      this.tag = tag;
      this.patchVersion = patchVersion;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      int major = this.majorVersion;
      // The fields go out under ids 1 to 5 between beginObjectHeader and finishObjectHeader, and
      // finishObjectHeader is handed the position that the first call returned.
      int headerPosition = ParcelWriter.beginObjectHeader(out);
      ParcelWriter.writeInt(out, 1, major);
      ParcelWriter.writeInt(out, 2, this.minorVersion);
      ParcelWriter.writeString(out, 3, this.label, false);
      ParcelWriter.writeString(out, 4, this.tag, false);
      ParcelWriter.writeInt(out, 5, this.patchVersion);
      ParcelWriter.finishObjectHeader(out, headerPosition);
   }

   // The first argument is not used; major and minor version are always 1.
   public ParcelableSettings(int version, int patchVersion, String label, String tag) {
      // Stores patchVersion one lower than the value passed in: 3 is kept as 2.
      this(1, 1, patchVersion - 1, label, tag);
   }
}
