/*
 * Rebuilds an ImageSpec from a Parcel that holds a series of fields, each tagged with an id.
 * createFromParcel reads the object header to learn where the data ends. It then reads one field
 * header at a time, routes it by id into a local variable and finally passes all eleven values to
 * the ImageSpec constructor. newArray supplies typed arrays to the Parcelable machinery.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ImageSpecCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object's fields stop, and the loop below
        // reads until dataPosition reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        String string3 = null;
        ArrayList itemList4 = null;
        ArrayList stringList5 = null;
        String string6 = null;
        Uri uri = null;
        String string8 = null;
        String string9 = null;
        Boolean boolean10 = null;
        Boolean boolean11 = null;
        // A field id that never appears keeps its default here: null for the strings, lists, Uri
        // and both Booleans, and 0 for the int. Because the Booleans are objects, a missing flag
        // stays distinct from false.
        int int12 = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Fields can arrive in any order. If an id repeats, the later read overwrites the
            // earlier value.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    itemList4 = ParcelReader.createTypedList(parcel, header, ImageSpecItem.CREATOR);
                    break;
                case 5:
                    stringList5 = ParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    string6 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 8:
                    string8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    string9 = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    boolean10 = ParcelReader.readBooleanObject(parcel, header);
                    break;
                case 11:
                    boolean11 = ParcelReader.readBooleanObject(parcel, header);
                    break;
                case 12:
                    int12 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their header, so a parcel that carries extra
                    // fields still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop so the reader's final position can be checked against end.
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2 through 12 in order.
        return new ImageSpec(string2, string3, itemList4, stringList5, string6, uri, string8, string9, boolean10, boolean11, int12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Java fills the new array with i nulls.
        return new ImageSpec[i];
    }
}
