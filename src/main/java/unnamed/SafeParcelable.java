/*
 * Parcelable subtype that carries one non-null string constant named NULL.
 */
package unnamed;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface SafeParcelable extends Parcelable {
    @NonNull
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
