/*
 * Keeps the limit bookkeeping for coded input read from a byte array.
 */
package unnamed;

public final class ByteArrayCodedInput extends CodedInputBase {
    public int currentLimit = Integer.MAX_VALUE;
    public int bufferSizeAfterLimit;
    public int totalBytesRetired = 0;

    public ByteArrayCodedInput(byte[] bArr, int i, int i2, boolean z, CodedInputTag tag) {
        super(null);
    }

    /**
     * Sets the new limit and returns the old one, moving any bytes past the limit into
     * bufferSizeAfterLimit. Example: retired 10, after-limit 5 and new limit 12 give retired 12
     * and after-limit 3.
     */
    public final int resetLimit(int i) {
        int i2 = this.currentLimit;
        this.currentLimit = i;
        int i3 = this.totalBytesRetired + this.bufferSizeAfterLimit;
        this.totalBytesRetired = i3;
        if (i3 > i) {
            this.bufferSizeAfterLimit = i3 - i;
            this.totalBytesRetired = i;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
        return i2;
    }
}
