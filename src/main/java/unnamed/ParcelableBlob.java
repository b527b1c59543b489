/*
 * Parcelable pair of an id string and a byte array, compared by content. writeToParcel writes the
 * id and then the bytes, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ParcelableBlob extends IdentifiedEntry {

  @NonNull
  public static final Parcelable.Creator<ParcelableBlob> CREATOR = new ParcelableBlobCreator();

  public final byte[] payload;

  public ParcelableBlob(@NonNull Parcel in) {
    super(in.readString());
    payload = in.createByteArray();
  }

  public ParcelableBlob(String type, byte[] payload) {
    super(type);
    this.payload = payload;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ParcelableBlob.class != o.getClass()) {
      return false;
    }

    ParcelableBlob that = (ParcelableBlob) o;
    // Arrays.equals compares the bytes one by one, so blobs with equal ids and same-content arrays
    // are equal even when the arrays are distinct objects.
    return id.equals(that.id) && Arrays.equals(payload, that.payload);
  }

  @Override
  public int hashCode() {
    // Worked out, the result is 16337 + 31*id.hashCode() + Arrays.hashCode(payload), with int
    // overflow wrapping. It hashes the same two fields that equals compares, which keeps the two
    // methods consistent.
    int result = 17;
    result = 31 * result + id.hashCode();
    result = 31 * result + Arrays.hashCode(payload);
    return result;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeByteArray(payload);
  }
}
