/*
 * Immutable parcelable triple of floats with value equality and a fixed parcel field layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatTriple extends ParcelableBase {
    public static final Parcelable.Creator<FloatTriple> CREATOR = new Vector3Creator();

    public final float x;

    public final float y;

    public final float z;

    public FloatTriple(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatTriple)) {
            return false;
        }
        FloatTriple floatTriple = (FloatTriple) obj;
        // Compares with ==, so 0f equals -0f, and a NaN component makes the triple unequal to any
        // other triple. The same instance still equals itself through the identity check above.
        return this.x == floatTriple.x && this.y == floatTriple.y && this.z == floatTriple.z;
    }

    @Override
    public int hashCode() {
        // -0f == 0f is true, so a negative zero is replaced by 0f. That gives the equal triples
        // (0,-0,1) and (0,0,1) the same hash.
        return HashUtils.hash(Float.valueOf(this.x == 0f ? 0f : this.x), Float.valueOf(this.y == 0f ? 0f : this.y), Float.valueOf(this.z == 0f ? 0f : this.z));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        float x = this.x;
        int beginHeader = ParcelWriter.beginHeader(dest);
        // Field ids 2, 3 and 4 tag x, y and z inside the header-delimited block. Changing them
        // changes the written format.
        ParcelWriter.writeFloat(dest, 2, x);
        ParcelWriter.writeFloat(dest, 3, this.y);
        ParcelWriter.writeFloat(dest, 4, this.z);
        ParcelWriter.finishHeader(dest, beginHeader);
    }
}
