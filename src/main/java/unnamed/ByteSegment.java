/*
 * Holds an int tag and a byte array with a start offset and length, and compares and hashes
 * instances by all four values, using array contents rather than identity.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSegment {
    public final int tag;
    public final byte[] data;
    public final int start;
    public final int length;

    public ByteSegment(int tag, byte[] data, int start, int length) {
        this.tag = tag;
        this.data = data;
        this.start = start;
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // An exact class match is used rather than instanceof, so an instance of any other class
        // never counts as equal.
        if (obj != null && ByteSegment.class == obj.getClass()) {
            ByteSegment that = (ByteSegment) obj;
            // The whole arrays are compared, not only the start..start+length window, so bytes
            // outside the window still affect equality.
            return this.tag == that.tag
                    && this.start == that.start
                    && this.length == that.length
                    && Arrays.equals(data, that.data);
        } else return false;
    }

    @Override
    public final int hashCode() {
        // The same four values as in equals are folded with the 31 multiplier, so equal segments
        // always hash equally.
        int result = tag;
        result = 31 * result + Arrays.hashCode(data);
        result = 31 * result + start;
        result = 31 * result + length;
        return result;
    }
}
