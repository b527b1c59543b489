/*
 * Abstract UTF-8 decoding with two subclass hooks and one static decoder over a ByteBuffer.
 * isValidAt calls findInvalidIndex with a starting state of 0 and treats a result of 0 as valid.
 * decodeUtf8 checks bounds and copies a leading run of one-byte characters directly. It then reads
 * each sequence by its lead byte, reserving one char for each one-, two- or three-byte sequence
 * and two chars for a four-byte one.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Decodes UTF-8 bytes into strings. A multi-byte sequence that is cut off by the end of the range
 * causes an {@link ErrorStatus} to be thrown.
 */
public abstract class Utf8Decoder {

    public abstract int findInvalidIndex(int start, byte[] src, int index, int size);

    public abstract String decodeFromArray(byte[] src, int index, int size) throws ErrorStatus;

    /** Returns whether the byte sequence is valid UTF-8. */
    public final boolean isValidAt(byte[] src, int index, int size) {
        int state = findInvalidIndex(0, src, index, size);
        return state == 0;
    }

    public static final String decodeUtf8(final ByteBuffer buffer, int offset, final int size) throws ErrorStatus {
        // ORing the three values makes the result negative if any of them is. For example, limit
        // 10, offset 4 and size 8 give 10 - 4 - 8 = -2 and fail.
        if ((buffer.limit() - offset - size | (offset | size)) < 0) {
            Preconditions5.fail("buffer limit=%d, index=%d, limit=%d", new Object[]{buffer.limit(), offset, size});
            return null;
        }
        // size chars are always enough, since no sequence yields more chars than it has bytes.
        final char[] charArray = new char[size];
        int byteIndex = offset;
        final int end = offset + size;
        int charIndex = 0;
        // Leading one-byte sequences are copied directly.
        while (byteIndex < end) {
            byte b = buffer.get(byteIndex);
            if (!Utf8Bytes.isOneByte(b)) {
                break;
            }
            byteIndex++;
            charArray[charIndex++] = (char) b;
        }
        // After the first multi-byte lead, this loop handles every sequence kind, with an inner
        // run that copies stretches of one-byte characters.
        while (byteIndex < end) {
            int byteIndex0 = byteIndex;
            byte b = buffer.get(byteIndex0);
            byteIndex = byteIndex0 + 1;
            if (Utf8Bytes.isOneByte(b)) {
                charArray[charIndex++] = (char) b;
                while (byteIndex < end && Utf8Bytes.isOneByte(buffer.get(byteIndex))) {
                    int byteIndex1 = byteIndex;
                    byte b2 = buffer.get(byteIndex1);
                    byteIndex = byteIndex1 + 1;
                    charArray[charIndex++] = (char) b2;
                }
            } else if (Utf8Bytes.isTwoByteLead(b)) {
                // Each check requires all continuation bytes to lie before end, so a sequence cut
                // off by the range throws instead of reading past it.
                if (byteIndex >= end) throw ErrorStatus.invalidUtf8();
                Utf8Bytes.decodeTwoBytes(b, buffer.get(byteIndex++), charArray, charIndex++);
            } else if (Utf8Bytes.isThreeByteLead(b)) {
                if (byteIndex >= end - 1) throw ErrorStatus.invalidUtf8();
                Utf8Bytes.decodeThreeBytes(b, buffer.get(byteIndex++), buffer.get(byteIndex++), charArray, charIndex++);
            } else {
                if (byteIndex >= end - 2) throw ErrorStatus.invalidUtf8();
                Utf8Bytes.decodeFourBytes(
                        b,
                        buffer.get(byteIndex++),
                        buffer.get(byteIndex++),
                        buffer.get(byteIndex++),
                        charArray,
                        charIndex++);
                // The index advances a second time, reserving two chars for each four-byte
                // sequence.
                charIndex++;
            }
        }
        return new String(charArray, 0, charIndex);
    }
}
