/*
 * Parcelable.Creator that rebuilds a PlaybackParcel from a Parcel written as a sequence of headed
 * fields. createFromParcel first takes the position where the object's data ends, then loops: it
 * reads one header, dispatches on its field id and calls the matching typed ParcelReader read.
 * Each value is stored in a local named after its id. When the position reaches the end,
 * finishObject closes the read, and the collected values go to the PlaybackParcel constructor in
 * field-id order, 2 through 35. newArray supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PlaybackParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops in the parcel; the loop below never reads past
        // it.
        int end = ParcelReader.beginObject(parcel);
        // Defaults apply to any field that is absent from the data: zero for the ints and the
        // long, false for the booleans, and null for the list, the int array, the string and the
        // binder.
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        int field9 = 0;
        int field10 = 0;
        int field11 = 0;
        int field12 = 0;
        int field13 = 0;
        int field14 = 0;
        int field15 = 0;
        int field16 = 0;
        int field17 = 0;
        int field18 = 0;
        int field19 = 0;
        int field20 = 0;
        int field21 = 0;
        int field22 = 0;
        int field23 = 0;
        int field24 = 0;
        int field25 = 0;
        int field26 = 0;
        int field27 = 0;
        int field28 = 0;
        int field29 = 0;
        int field30 = 0;
        int field31 = 0;
        int field32 = 0;
        boolean field34 = false;
        boolean field35 = false;
        ArrayList field2 = null;
        int[] field3 = null;
        String field5 = null;
        IBinder field33 = null;
        long field4 = 0L;
        // Fields may arrive in any order. Each pass reads one header and then that field's value,
        // and if an id repeats, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Ids 2 to 5 are a list, an int array, a long and a string. Ids 6 through 32 are all
            // plain ints, 33 is a binder, and 34 and 35 are booleans.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    field2 = ParcelReader.readArrayList(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readIntArray(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    field10 = ParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    field16 = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    field17 = ParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    field18 = ParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    field19 = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    field20 = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    field21 = ParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    field22 = ParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    field23 = ParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    field24 = ParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    field25 = ParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    field26 = ParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    field27 = ParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    field28 = ParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    field29 = ParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    field30 = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    field31 = ParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    field32 = ParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    field33 = ParcelReader.readBinder(parcel, header);
                    break;
                case 34:
                    field34 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    field35 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids, including 1 and anything above 35, are skipped so that data
                    // with extra fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // finishObject runs with the same end value taken at the start, after every field in range
        // has been consumed.
        ParcelReader.finishObject(parcel, end);
        // Constructor arguments follow field-id order from 2 to 35. A new field therefore needs
        // both a case above and an argument at the matching position here.
        return new PlaybackParcel(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11,
                field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22,
                field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field33,
                field34, field35);
    }

    /**
     * Returns a PlaybackParcel array of the requested length with every slot null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new PlaybackParcel[size];
    }
}
