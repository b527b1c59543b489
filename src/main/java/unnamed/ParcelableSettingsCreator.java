/*
 * Rebuilds a ParcelableSettings from a parcel written as a run of tagged fields. createFromParcel
 * reads the object header to learn where the object ends, then reads field headers up to that
 * point and stores each value by its field id. A field that never appears keeps its default of 0,
 * false or null, so a parcel missing some fields still produces an object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettingsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned value is the parcel position where this object's data ends, and the loop
      // stops there rather than at the end of the whole parcel.
      int end = ParcelReader.readObjectHeader(parcel);
      int i = 0;
      boolean flag3 = false;
      boolean flag4 = false;
      boolean flag10 = false;
      String string5 = null;
      String string6 = null;
      String string7 = null;
      String string8 = null;
      String string9 = null;
      while (parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch (ParcelReader.getFieldId(header)) {
            case 2:
               i = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               flag3 = ParcelReader.readBoolean(parcel, header);
               break;
            case 4:
               flag4 = ParcelReader.readBoolean(parcel, header);
               break;
            case 5:
               string5 = ParcelReader.readString(parcel, header);
               break;
            case 6:
               string6 = ParcelReader.readString(parcel, header);
               break;
            case 7:
               string7 = ParcelReader.readString(parcel, header);
               break;
            case 8:
               string8 = ParcelReader.readString(parcel, header);
               break;
            case 9:
               string9 = ParcelReader.readString(parcel, header);
               break;
            case 10:
               flag10 = ParcelReader.readBoolean(parcel, header);
               break;
            default:
               // An unknown field id, for example 1 or 11, is skipped using its header, so the
               // read position moves on to the next field.
               ParcelReader.skipField(parcel, header);
               break;
         }
      }
      ParcelReader.ensureAtEnd(parcel, end);
      // Argument order follows the field ids 2, 3, 4, then the strings 5 to 9, so the flag read
      // for field 10 goes last.
      return new ParcelableSettings(i, flag3, flag4, string5, string6, string7, string8, string9, flag10);
   }

   @Override
   public final Object[] newArray(int i) {
      return new ParcelableSettings[i];
   }
}
