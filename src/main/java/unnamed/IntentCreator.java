/*
 * A Parcelable.Creator that rebuilds an IntentHolder from a header-delimited parcel object. It
 * reads field headers up to the end position, keeps field 1 as an Intent and skips every other
 * field.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {

    int end = ParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    // If field 1 never appears, the holder gets a null Intent. If it appears more than once, the
    // last copy wins.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          intent =
              (Intent)
                  ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading ended exactly at the position computed from the object header.
    ParcelReader.ensureAtEnd(parcel, end);
    return new IntentHolder(intent);
  }

  @Override
  public final Object[] newArray(int i) {
    // Creates the typed array that Parcelable.Creator requires for arrays of IntentHolder.
    return new IntentHolder[i];
  }
}
