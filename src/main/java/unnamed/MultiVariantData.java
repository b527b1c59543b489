/*
 * Holds one long maxBitrate. Equality, hash and text form depend on that field alone, so equal
 * bitrates give equal objects. For example, 5 hashes to 5.
 */
package unnamed;

public final class MultiVariantData {
    public final long maxBitrate;

    public MultiVariantData(long maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MultiVariantData)) return false;
        long bitrateA = this.maxBitrate;
        long bitrateB = ((MultiVariantData) other).maxBitrate;
        return bitrateA == bitrateB;
    }

    public int hashCode() {
        return Long.hashCode(this.maxBitrate);
    }

    public String toString() {
        return "MultiVariantData(maxBitrate=" + this.maxBitrate + ")";
    }
}
