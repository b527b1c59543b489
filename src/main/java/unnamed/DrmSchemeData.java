/*
 * A Parcelable value holding a scheme UUID, an optional license URL, a MIME type and a data array.
 * It has value equality over all four fields and a cached hash. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {

  public static final Creator<DrmSchemeData> CREATOR = new DrmSchemeDataCreator();
  /**
   * A value of 0 means the hash has not been computed yet. A real hash of 0 is simply recomputed
   * on each call.
   */
  public int hash;
  public final UUID uuid;
  public final String licenseUrl;
  public final String mimeType;
  public final byte[] data;

  public final int hashCode() {
    int i = this.hash;
    if (i != 0) {
      return i;
    }
    // The hash is ((uuid*31 + url)*31 + mime)*31 + Arrays.hashCode(data), where a null URL counts
    // as 0. mimeType is dereferenced directly, so it must be non-null.
    int hashCode = ((this.uuid.hashCode() * 31) + (this.licenseUrl == null ? 0 : this.licenseUrl.hashCode())) * 31;
    String str = this.mimeType;
    int hashCode2 = str.hashCode();
    int hashCode3 = Arrays.hashCode(data);
    this.hash = ((hashCode + hashCode2) * 31) + hashCode3;
    return this.hash;
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof DrmSchemeData)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
    // The arrays are compared by content, so two instances with equal bytes in separate arrays are
    // equal.
    return ObjectsUtil.areEqual(this.licenseUrl, drmSchemeData.licenseUrl) && ObjectsUtil.areEqual(this.mimeType, drmSchemeData.mimeType) && ObjectsUtil.areEqual(this.uuid, drmSchemeData.uuid) && Arrays.equals(this.data, drmSchemeData.data);
  }

  public final int describeContents() {
    return 0;
  }

  /**
   * Write order: UUID high bits, UUID low bits, license URL, MIME type, then data. Reordering this
   * breaks the Parcel constructor.
   */
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(this.uuid.getMostSignificantBits());
    parcel.writeLong(this.uuid.getLeastSignificantBits());
    parcel.writeString(this.licenseUrl);
    parcel.writeString(this.mimeType);
    parcel.writeByteArray(this.data);
  }

  public DrmSchemeData(Parcel parcel) {
    // Java evaluates the arguments left to right, so the first long read becomes the most
    // significant bits, matching writeToParcel.
    this.uuid = new UUID(parcel.readLong(), parcel.readLong());
    this.licenseUrl = parcel.readString();
    String readString = parcel.readString();
    int i = ObjectsUtil.SDK_INT;
    this.mimeType = readString;
    this.data = parcel.createByteArray();
  }

  /**
   * The UUID and MIME type are null-checked, the license URL is always null, and the data array is
   * kept as given without a copy.
   */
  public DrmSchemeData(UUID uuid, String str, String str2, byte[] bArr) {
    uuid.getClass();
    this.uuid = uuid;
    this.licenseUrl = null;
    this.mimeType = NullChecks.checkNotNull(str2);
    this.data = bArr;
  }
}
