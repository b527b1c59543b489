/*
 * Parcelable creator that rebuilds a PackageInfoParcel from a parcel written as tagged fields.
 * createFromParcel reads a header for each field, dispatches on the header's field id to the
 * matching reader, and stops at the object end that beginObject returns. newArray gives the
 * framework a typed array.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableAppInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PackageInfoParcel[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the object's end position, which bounds the read loop.
        int beginObject = ParcelReader.beginObject(parcel);
        // These defaults stand for fields that are absent from the parcel: zero, false or null.
        int i = 0;
        String str = null;
        boolean z = false;
        boolean z2 = false;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String str2 = null;
        String str3 = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < beginObject) {
            int readHeader = ParcelReader.readHeader(parcel);
            // Fields may arrive in any order; for example, id 5 is the int and ids 8 and 9 are the
            // two booleans.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    applicationInfo = (ApplicationInfo) ParcelReader.readParcelable(parcel, readHeader, ApplicationInfo.CREATOR);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    packageInfo = (PackageInfo) ParcelReader.readParcelable(parcel, readHeader, PackageInfo.CREATOR);
                    break;
                case 4:
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    str3 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    arrayList = ParcelReader.readStringList(parcel, readHeader);
                    break;
                case 8:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 9:
                    z2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still parses.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Called after the loop with the same end position that bounded the reads.
        ParcelReader.finishObject(parcel, beginObject);
        // The constructor arguments follow field id order, 1 through 9.
        return new PackageInfoParcel(applicationInfo, str, packageInfo, str2, i, str3, arrayList, z, z2);
    }
}
