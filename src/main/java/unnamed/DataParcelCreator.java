/*
 * Rebuilds an AdConfigParcel from a Parcel holding an object header followed by tagged fields.
 * readObjectHeader gives the end position, the loop reads each field header and switches on its
 * id, and the values collected go to the AdConfigParcel constructor; newArray makes an
 * AdConfigParcel array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return new AdConfigParcel[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        boolean secondFlag = false;
        int end = ParcelReader.readObjectHeader(in);

        // Any field absent from the parcel keeps these defaults of 0 or false.
        int secondInt = 0;
        int thirdInt = 0;
        int firstInt = 0;
        boolean adVideo = false;

        while (in.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(in);
            int fieldId = ParcelReader.getFieldId(header);
            // A field id that appears twice overwrites the value read earlier.
            switch (fieldId) {
                case 1:
                    firstInt = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    adVideo = ParcelReader.readBoolean(in, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    secondInt = ParcelReader.readInt(in, header);
                    break;
                case 5:
                    thirdInt = ParcelReader.readInt(in, header);
                    break;
                default:
                    // Unknown ids are skipped so the loop can move on to the next field instead of
                    // failing.
                    ParcelReader.skipField(in, header);
                    break;
            }
        }

        ParcelReader.assertFinished(in, end);

        // Arguments are passed in field id order, 1 through 5.
        return new AdConfigParcel(firstInt, adVideo, secondFlag, secondInt, thirdInt);
    }
}
