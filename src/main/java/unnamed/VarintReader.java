/*
 * Reads variable-length integers whose byte count comes from the position of the first set bit in
 * the first byte. readVarint reads that byte and derives the length, then reads the rest into an
 * 8-byte buffer. It joins the bytes big-endian, optionally clearing the length marker bit.
 */
package unnamed;

import java.io.IOException;

public final class VarintReader {
    public static final long[] LENGTH_MASKS = new long[]{128, 64, 32, 16, 8, 4, 2, 1};
    public int state;
    public int varintLength;
    public final byte[] buffer = new byte[8];

    public static int lengthFromMask(int value) {
        for (int i = 0; i < 8; i++) {
            // Example: first byte 0x40 matches mask 64 at index 1, so the varint is 2 bytes long.
            // A zero byte matches none and gives -1.
            if (((long) value & LENGTH_MASKS[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public static long decodeVarint(byte[] bytes, int length, boolean removeMask) {
        long value = bytes[0] & 255;
        if (removeMask) {
            // Example: bytes 0x41 0x02 with length 2 clear mask 64, leaving 0x01. Shifting in 0x02
            // gives 0x0102, which is 258.
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    public final long readVarint(DataInputSource input, boolean allowEof, boolean removeMask, int maxLength) throws IOException {
        if (this.state == 0) {
            // -1 signals that readFully reported no first byte.
            if (!input.readFully(this.buffer, 0, 1, allowEof)) return -1;
            this.varintLength = lengthFromMask(this.buffer[0] & 255);
            if (this.varintLength == -1) {
                ContainerErrors.malformed("No valid varint length mask found");
                return 0;
            }
            this.state = 1;
        }
        // -2 means the varint is longer than maxLength. State resets, and the rest of that
        // varint's bytes are left unread in the input.
        if (this.varintLength > maxLength) {
            this.state = 0;
            return -2;
        }
        if (this.varintLength != 1) {
            ((DefaultDataInputSource) input).readFully(this.buffer, 1, this.varintLength - 1, false);
        }
        this.state = 0;
        return decodeVarint(this.buffer, this.varintLength, removeMask);
    }

    public final void reset() {
        this.state = 0;
        this.varintLength = 0;
    }

    public final int getVarintLength() {
        return this.varintLength;
    }
}
