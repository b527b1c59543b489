/*
 * Rebuilds a deep-link data object from a parcel laid out as tagged fields. createFromParcel reads
 * the object header to learn where the payload ends. It then loops over field headers and routes
 * each field by its id into a string, intent, binder or boolean slot, skipping ids it does not
 * know. A field missing from the parcel keeps its null or false default in the built object.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
      // The returned value is the end offset of this object's payload, and the loop below stops
      // there.
      int end = ParcelReader.validateObjectHeader(parcel);
      String field2 = null;
      String field3 = null;
      String field4 = null;
      String field5 = null;
      String field6 = null;
      String field7 = null;
      String field8 = null;
      Intent intent = null;
      IBinder binder = null;
      boolean flag = false;
      // Field order in the parcel does not matter; if the same id appears twice, the later value
      // overwrites the earlier one.
      while (parcel.dataPosition() < end) {
          int header = ParcelReader.readHeader(parcel);
          switch (ParcelReader.getFieldId(header)) {
              case 2:
                  field2 = ParcelReader.createString(parcel, header);
                  break;
              case 3:
                  field3 = ParcelReader.createString(parcel, header);
                  break;
              case 4:
                  field4 = ParcelReader.createString(parcel, header);
                  break;
              case 5:
                  field5 = ParcelReader.createString(parcel, header);
                  break;
              case 6:
                  field6 = ParcelReader.createString(parcel, header);
                  break;
              case 7:
                  field7 = ParcelReader.createString(parcel, header);
                  break;
              case 8:
                  field8 = ParcelReader.createString(parcel, header);
                  break;
              case 9:
                  intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                  break;
              case 10:
                  binder = ParcelReader.readIBinder(parcel, header);
                  break;
              case 11:
                  flag = ParcelReader.readBoolean(parcel, header);
                  break;
              default:
                  // Unknown ids are skipped rather than rejected, so a parcel that carries extra
                  // fields can still be read.
                  ParcelReader.skipUnknownField(parcel, header);
                  break;
          }
      }
      // Checks the read position against the end offset once all fields have been read.
      ParcelReader.ensureAtEnd(parcel, end);
      return new DeepLinkData(field2, field3, field4, field5, field6, field7, field8, intent, binder, flag);
  }

  @Override
  public final Object[] newArray(int i) {
      // Array of the requested size for the platform's typed-array creation; every element starts
      // as null.
      return new DeepLinkData[i];
  }
}
