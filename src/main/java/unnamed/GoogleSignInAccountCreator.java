/*
 * Rebuilds a GoogleSignInAccount from a Parcel made of id-tagged fields. createFromParcel reads a
 * header that gives the end of this object's data. It then loops over the tagged fields, sorting
 * each value into a local by field id. Finally it checks the end position and calls the
 * twelve-argument constructor. newArray supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // y marks where this object's data ends: the loop reads only while dataPosition is below
        // it.
        int y = ParcelReader.validateHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 for the int and the long, and null
        // for everything else.
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        while (parcel.dataPosition() < y) {
            // The same field header r is passed to every reader below, after getFieldId has picked
            // the branch.
            int r = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(r)) {
                case 1:
                    i = ParcelReader.readInt(parcel, r);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, r);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, r);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, r);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, r);
                    break;
                case 6:
                    uri = (Uri) ParcelReader.readParcelable(parcel, r, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelReader.readString(parcel, r);
                    break;
                case 8:
                    // Field 8 is the only long, and it goes to the constructor between the field 7
                    // and field 9 strings.
                    j = ParcelReader.readLong(parcel, r);
                    break;
                case 9:
                    str6 = ParcelReader.readString(parcel, r);
                    break;
                case 10:
                    arrayList = ParcelReader.readTypedList(parcel, r, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelReader.readString(parcel, r);
                    break;
                case 12:
                    str8 = ParcelReader.readString(parcel, r);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel that also carries
                    // ids outside 1 to 12 still decodes.
                    ParcelReader.skipField(parcel, r);
                    break;
            }
        }
        // Checks the position reached against y once the loop has finished.
        ParcelReader.ensureAtEnd(parcel, y);
        // Constructor arguments follow field-id order 1 through 12.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
