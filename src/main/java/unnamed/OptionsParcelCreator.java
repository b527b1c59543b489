/*
 * Rebuilds an OptionsParcel from a Parcel written as a sequence of tagged fields. createFromParcel
 * first reads where this object's block ends, then loops field by field: each header gives a field
 * id that picks which local to fill. The loop stops once the data position reaches the end offset.
 * Fields that never appear keep their defaults of 0, false or null, so a parcel lacking some
 * fields still decodes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // position is where this object's block ends in the parcel, not where it starts; the loop
      // below relies on it to stop.
      int position = ParcelReader.readHeaderEnd(parcel);
      
      int isLive = 0;
      int contentType = 0;
      boolean isOfflineContent = false;
      int dvrWindow = 0;
      int programTrackingInterval = 0;
      OptionsParcel[] adBreaks = null;
      boolean isAdsObfuscationEnabled = false;
      boolean isCapabilitiesReportingEnabled = false;
      boolean isStartBufferLoadEnabled = false;
      boolean isKeepBufferWhenPausedEnabled = false;
      boolean isTextTrackStyleEnabled = false;
      boolean mediaInfoList = false;
      boolean mediaPlaylist = false;
      boolean windowChartlessSupported = false;
      String mediaPlaylistId = null;
      
      // If the same id occurs twice, the later value overwrites the earlier one.
      while (parcel.dataPosition() < position) {
         int fieldStart = ParcelReader.readFieldHeader(parcel);
         int fieldId = ParcelReader.getFieldId(fieldStart);
         switch (fieldId) {
            case 2:
               mediaPlaylistId = ParcelReader.readString(parcel, fieldStart);
               break;
            case 3:
               isLive = ParcelReader.readInt(parcel, fieldStart);
               break;
            case 4:
               contentType = ParcelReader.readInt(parcel, fieldStart);
               break;
            case 5:
               isOfflineContent = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 6:
               dvrWindow = ParcelReader.readInt(parcel, fieldStart);
               break;
            case 7:
               programTrackingInterval = ParcelReader.readInt(parcel, fieldStart);
               break;
            case 8:
               adBreaks = (OptionsParcel[]) ParcelReader.readParcelable(parcel, fieldStart, OptionsParcel.CREATOR);
               break;
            case 9:
               isAdsObfuscationEnabled = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 10:
               isCapabilitiesReportingEnabled = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 11:
               isStartBufferLoadEnabled = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 12:
               isKeepBufferWhenPausedEnabled = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 13:
               isTextTrackStyleEnabled = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 14:
               mediaInfoList = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 15:
               mediaPlaylist = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            case 16:
               windowChartlessSupported = ParcelReader.readBoolean(parcel, fieldStart);
               break;
            // Id 1 and any id outside 2 to 16 land here and are skipped using their header. An
            // unknown field therefore neither stops the read nor shifts the fields after it.
            default:
               ParcelReader.skipField(parcel, fieldStart);
         }
      }
      
      ParcelReader.ensureEnd(parcel, position);
      // The constructor takes mediaPlaylistId first even though it is field 2, then the remaining
      // values in field-id order from 3 to 16.
      return new OptionsParcel(
         mediaPlaylistId,
         isLive,
         contentType,
         isOfflineContent,
         dvrWindow,
         programTrackingInterval,
         adBreaks,
         isAdsObfuscationEnabled,
         isCapabilitiesReportingEnabled,
         isStartBufferLoadEnabled,
         isKeepBufferWhenPausedEnabled,
         isTextTrackStyleEnabled,
         mediaInfoList,
         mediaPlaylist,
         windowChartlessSupported
      );
   }

   @Override
   public final Object[] newArray(int size) {
      return new OptionsParcel[size];
   }
}
