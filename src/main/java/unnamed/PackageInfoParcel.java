/*
 * Immutable record of a package's ApplicationInfo, PackageInfo, name, installer, label, flags,
 * certificate list and two boolean markers, all set once by the constructor. writeToParcel
 * flattens it into a Parcel as nine numbered entries bracketed by ParcelWriter.beginObject and
 * endObject. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PackageInfoParcel extends ParcelableBase {
    /**
     * Android looks up a static field named CREATOR on Parcelable classes, so renaming or removing
     * it stops instances from being unparceled.
     */
    public static final Parcelable.Creator<PackageInfoParcel> CREATOR = new ParcelableAppInfoCreator();
    public final ApplicationInfo applicationInfo;
    public final List certificates;
    public final int flags;
    public final String installerName;
    public final boolean isTrusted;
    public final boolean isVerified;
    public final String label;
    public final PackageInfo packageInfo;
    public final String packageName;

    public PackageInfoParcel(ApplicationInfo applicationInfo, String packageName, PackageInfo packageInfo, String installerName, int flags, String label, List certificates, boolean isTrusted, boolean isVerified) {
        this.packageName = packageName;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.installerName = installerName;
        this.flags = flags;
        this.label = label;
        this.certificates = certificates;
        this.isTrusted = isTrusted;
        this.isVerified = isVerified;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ApplicationInfo applicationInfo = this.applicationInfo;
        // endObject receives the position returned here, so all nine writes must stay between
        // these two calls.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeParcelable(parcel, 1, applicationInfo, i, false);
        ParcelWriter.writeString(parcel, 2, this.packageName, false);
        ParcelWriter.writeParcelable(parcel, 3, this.packageInfo, i, false);
        ParcelWriter.writeString(parcel, 4, this.installerName, false);
        ParcelWriter.writeInt(parcel, 5, this.flags);
        ParcelWriter.writeString(parcel, 6, this.label, false);
        ParcelWriter.writeList(parcel, 7, this.certificates, false);
        ParcelWriter.writeBoolean(parcel, 8, this.isTrusted);
        ParcelWriter.writeBoolean(parcel, 9, this.isVerified);
        ParcelWriter.endObject(parcel, start);
    }
}
