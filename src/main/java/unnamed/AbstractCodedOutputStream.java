/*
 * Encodes primitive values into a byte array that the constructor allocates once. Each write
 * stores bytes starting at position and adds the same count to totalBytesWritten. The fixed-width
 * methods store 4 or 8 bytes with the low byte first. The varint methods store 7 bits per byte,
 * with the high bit meaning more bytes follow, and use either UnsafeAccess or plain array stores
 * depending on CodedOutput.usesUnsafeArrays(). No write method compares position with limit, so
 * callers must make sure enough room remains before each call.
 */
package unnamed;

// Base for encoders that write into a fixed-size byte buffer.
public abstract class AbstractCodedOutputStream extends CodedOutput {
    /**
     * Allocated once in the constructor with at least 20 bytes; every write method stores into it
     * directly.
     */
    public final byte[] buffer;

    /**
     * Equals buffer.length, which is larger than the requested size when that size was under 20.
     */
    public final int limit;

    /**
     * Index of the next byte to write; every write method advances it by exactly the number of
     * bytes it stores.
     */
    public int position;

    // Total number of bytes written since the stream was created.
    public int totalBytesWritten;

    public AbstractCodedOutputStream(final int bufferSize) {
        super(null);
        // A negative size is reported through Checks2, and if that call returns, throw null raises
        // a NullPointerException, so no object is built.
        if (bufferSize < 0) {
            Checks2.reportIllegalArgument("bufferSize must be >= 0");
            throw null;
        }
        // Sizes below 20 are raised to 20, so a request for 0 still yields a 20-byte buffer.
        this.buffer = new byte[Math.max(bufferSize, 20)];
        this.limit = buffer.length;
    }

    public final void writeByte(byte value) {
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        bArr[i] = value;
        this.totalBytesWritten++;
    }

    /**
     * Writes the int low byte first: 0x01020304 becomes 04, 03, 02, 01, and position and
     * totalBytesWritten each grow by 4.
     */
    public final void writeFixed32LittleEndian(int value) {
        int i = value >> 8;
        byte[] bArr = this.buffer;
        int i2 = this.position;
        int i3 = i2 + 1;
        this.position = i3;
        bArr[i2] = (byte) (value & 255);
        int i4 = i3 + 1;
        this.position = i4;
        bArr[i3] = (byte) (i & 255);
        int i5 = i4 + 1;
        this.position = i5;
        bArr[i4] = (byte) ((value >> 16) & 255);
        this.position = i5 + 1;
        bArr[i5] = (byte) ((value >> 24) & 255);
        this.totalBytesWritten += 4;
    }

    /**
     * Uses the same little-endian layout over eight bytes; each shifted value is masked with 255,
     * so the sign bits that >> copies in never reach a stored byte.
     */
    public final void writeFixed64LittleEndian(long value) {
        long j = value >> 8;
        long j2 = value >> 16;
        byte[] bArr = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        bArr[i] = (byte) (value & 255);
        int i3 = i2 + 1;
        this.position = i3;
        bArr[i2] = (byte) (255 & j);
        int i4 = i3 + 1;
        this.position = i4;
        bArr[i3] = (byte) (j2 & 255);
        int i5 = i4 + 1;
        this.position = i5;
        bArr[i4] = (byte) ((value >> 24) & 255);
        int i6 = i5 + 1;
        this.position = i6;
        bArr[i5] = (byte) (((int) (value >> 32)) & 255);
        int i7 = i6 + 1;
        this.position = i7;
        bArr[i6] = (byte) (((int) (value >> 40)) & 255);
        int i8 = i7 + 1;
        this.position = i8;
        bArr[i7] = (byte) (255 & ((int) (value >> 48)));
        this.position = i8 + 1;
        bArr[i8] = (byte) (((int) (value >> 56)) & 255);
        this.totalBytesWritten += 8;
    }

    /**
     * Writes value as an unsigned varint. While any bit above the low seven is set, it stores the
     * low seven bits plus 0x80 and shifts right by seven with >>>, so a negative value ends after
     * five bytes. For 300 it writes 0xAC (172) and then 0x02.
     */
    public final void writeUInt32NoTag(int value) {
        if (CodedOutput.usesUnsafeArrays()) {
            // Start position, used after the last byte to add the whole encoded length to
            // totalBytesWritten in one step.
            long j = this.position;
            while (true) {
                if ((value & (-128)) == 0) {
                    byte[] bArr = this.buffer;
                    int i = this.position;
                    this.position = i + 1;
                    UnsafeAccess.putByte(bArr, i, (byte) value);
                    long j2 = this.position - j;
                    this.totalBytesWritten += (int) j2;
                    return;
                }
                byte[] bArr2 = this.buffer;
                int i2 = this.position;
                this.position = i2 + 1;
                UnsafeAccess.putByte(bArr2, i2, (byte) ((value | 128) & 255));
                value >>>= 7;
            }
        } else {
            // In the plain array path each byte is counted as it is stored, rather than once at
            // the end.
            while (true) {
                if ((value & (-128)) == 0) {
                    byte[] bArr3 = this.buffer;
                    int i3 = this.position;
                    this.position = i3 + 1;
                    bArr3[i3] = (byte) value;
                    this.totalBytesWritten++;
                    return;
                }
                byte[] bArr4 = this.buffer;
                int i4 = this.position;
                this.position = i4 + 1;
                bArr4[i4] = (byte) ((value | 128) & 255);
                this.totalBytesWritten++;
                value >>>= 7;
            }
        }
    }

    /**
     * Uses the same varint scheme for a long. The (int) cast keeps the low bits before masking,
     * and because >>> shifts in zeros, a negative value takes ten bytes.
     */
    public final void writeUInt64NoTag(long value) {
        if (CodedOutput.usesUnsafeArrays()) {
            long j = this.position;
            while (true) {
                if ((value & (-128)) == 0) {
                    byte[] bArr = this.buffer;
                    int i = this.position;
                    this.position = i + 1;
                    UnsafeAccess.putByte(bArr, i, (byte) value);
                    long j2 = this.position - j;
                    this.totalBytesWritten += (int) j2;
                    return;
                }
                byte[] bArr2 = this.buffer;
                int i2 = this.position;
                this.position = i2 + 1;
                UnsafeAccess.putByte(bArr2, i2, (byte) ((((int) value) | 128) & 255));
                value >>>= 7;
            }
        } else {
            while (true) {
                if ((value & (-128)) == 0) {
                    byte[] bArr3 = this.buffer;
                    int i3 = this.position;
                    this.position = i3 + 1;
                    bArr3[i3] = (byte) value;
                    this.totalBytesWritten++;
                    return;
                }
                byte[] bArr4 = this.buffer;
                int i4 = this.position;
                this.position = i4 + 1;
                bArr4[i4] = (byte) ((((int) value) | 128) & 255);
                this.totalBytesWritten++;
                value >>>= 7;
            }
        }
    }

    /**
     * Always throws, whatever the stream's state.
     */
    @Override
    public final int spaceLeft2() {
        throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
    }
}
