/*
 * Rebuilds a BinderRequestParcel from a Parcel laid out as a header followed by tagged fields. The
 * header read gives the end position. The loop reads each field header, dispatches on its id and
 * stops at that end, after which ensureAtEnd checks the final position.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderRequestParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned value is the data position where this object's fields end, and it bounds the
      // loop below.
      int end = ParcelFieldReader.readHeader(parcel);
      // These defaults stand for fields the parcel omits: false for the flags, null for the texts,
      // binder and playback.
      boolean firstFlag = false;
      boolean secondFlag = false;
      String firstText = null;
      String secondText = null;
      IBinder binder = null;
      PlaybackParcel playback = null;

      while(parcel.dataPosition() < end) {
         int header = ParcelFieldReader.readFieldHeader(parcel);
         switch (ParcelFieldReader.getFieldId(header)) {
            case 2:
               firstText = ParcelFieldReader.readString(parcel, header);
               break;
            case 3:
               secondText = ParcelFieldReader.readString(parcel, header);
               break;
            case 4:
               binder = ParcelFieldReader.readBinder(parcel, header);
               break;
            case 5:
               playback = (PlaybackParcel)ParcelFieldReader.readParcelable(parcel, header, PlaybackParcel.CREATOR);
               break;
            case 6:
               firstFlag = ParcelFieldReader.readBoolean(parcel, header);
               break;
            case 7:
               secondFlag = ParcelFieldReader.readBoolean(parcel, header);
               break;
            // Unknown ids, including 1, are skipped by their size, so extra fields do not break
            // parsing.
            default:
               ParcelFieldReader.skipField(parcel, header);
         }
      }

      ParcelFieldReader.ensureAtEnd(parcel, end);
      // Constructor order differs from field order: texts 2 and 3, binder 4, playback 5, then
      // flags 6 and 7.
      return new BinderRequestParcel(firstText, secondText, binder, playback, firstFlag, secondFlag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BinderRequestParcel[size];
   }
}
