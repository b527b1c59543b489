/*
 * Carries one artwork frame with id "APIC": MIME type, description, a picture type code and the
 * raw picture bytes, all final. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them (string, string, int, byte array), so a change to one side must be
 * made to the other. writeTo passes only the bytes and the type code to
 * MetadataBuilder.setArtworkData, leaving MIME type and description out. equals and hashCode cover
 * all four fields, comparing byte contents rather than array identity.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApicFrame2 extends MetadataFrame {

    public static final Parcelable.Creator<ApicFrame2> CREATOR = new ApicFrame2Creator();

    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame2(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    public ApicFrame2(Parcel in) {
        super("APIC");
        String mimeType = in.readString();
        int i = ObjectsUtil.SDK_INT;
        this.mimeType = mimeType;
        this.description = in.readString();
        this.pictureType = in.readInt();
        this.pictureData = in.createByteArray();
    }

    @Override
    public final void writeTo(MetadataBuilder builder) {
        builder.setArtworkData(this.pictureData, this.pictureType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApicFrame2.class != obj.getClass()) {
            return false;
        }
        ApicFrame2 apicFrame = (ApicFrame2) obj;
        return this.pictureType == apicFrame.pictureType && ObjectsUtil.areEqual(this.mimeType, apicFrame.mimeType) && ObjectsUtil.areEqual(this.description, apicFrame.description) && Arrays.equals(this.pictureData, apicFrame.pictureData);
    }

    @Override
    public final int hashCode() {
        String str = this.mimeType;
        int hash = str != null ? str.hashCode() : 0;
        int hashCode = this.pictureType;
        String str2 = this.description;
        // Example: mimeType and description null, pictureType 3, empty picture bytes: (3 + 527) *
        // 31 = 16430, times 31 gives 509330, times 31 gives 15789230, plus Arrays.hashCode of an
        // empty array, 1, yields 15789231.
        return Arrays.hashCode(this.pictureData) + ((((((hashCode + 527) * 31) + hash) * 31) + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.pictureType);
        parcel.writeByteArray(this.pictureData);
    }
}
