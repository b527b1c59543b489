/*
 * Base for UTF-8 validation and decoding. Subclasses supply the stateful partial validator and the
 * array decoder. isValidUtf8 is built on the validator. decodeUtf8Buffer decodes a ByteBuffer
 * range into a String with absolute reads, so the buffer's position is left unchanged.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Processor {
    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

    public abstract String decodeUtf8(byte[] bytes, int index, int size);

    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Validation starts in state 0, and the range counts as valid only if the validator also
        // returns 0.
        return partialIsValidUtf8(0, bytes, index, limit) == 0;
    }

    public static final String decodeUtf8Buffer(ByteBuffer buffer, int index, int limit) throws InvalidUtf8Exception {
        // rejects negative values and ranges past the end of the buffer
        if (((buffer.limit() - index - limit) | (index | limit)) < 0) {
            // Bad bounds are logged and yield null instead of an exception, so callers must handle
            // a null result.
            Diagnostics.log("buffer limit=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(buffer.limit()), Integer.valueOf(index), Integer.valueOf(limit)});
            return null;
        }
        int end = index + limit;
        // limit chars always suffice, because an n-byte sequence yields at most n chars; a
        // four-byte sequence, for example, gives two.
        char[] chars = new char[limit];
        int count = 0;
        // fast path for a leading run of ASCII bytes
        while (index < end) {
            byte b = buffer.get(index);
            if (!Utf8Bytes.isAscii(b)) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }
        // After the fast path, each pass decodes one sequence chosen by its lead byte. For
        // example, with limit 3, one ASCII byte and then a two-byte sequence: the fast path leaves
        // count at 1, the two-byte branch reads bytes 1 and 2, and the result has 2 chars.
        while (index < end) {
            int next = index + 1;
            byte first = buffer.get(index);
            if (Utf8Bytes.isAscii(first)) {
                chars[count] = (char) first;
                index = next;
                count++;
                while (index < end) {
                    byte b = buffer.get(index);
                    if (!Utf8Bytes.isAscii(b)) {
                        break;
                    }
                    index++;
                    chars[count] = (char) b;
                    count++;
                }
            } else if (Utf8Bytes.isTwoByte(first)) {
                // A two-byte lead needs one more byte inside the range; a lead in the last
                // position throws InvalidUtf8Exception.
                if (next >= end) {
                    throw InvalidUtf8Exception.create();
                }
                Utf8Bytes.decodeTwoByte(first, buffer.get(next), chars, count);
                count++;
                index += 2;
            } else if (Utf8Bytes.isThreeByte(first)) {
                // A three-byte lead needs both next and next + 1 before end, so fewer than two
                // trailing bytes throws.
                if (next >= end - 1) {
                    throw InvalidUtf8Exception.create();
                }
                Utf8Bytes.decodeThreeByte(first, buffer.get(next), buffer.get(index + 2), chars, count);
                count++;
                index += 3;
            } else if (next >= end - 2) {
                throw InvalidUtf8Exception.create();
            } else {
                Utf8Bytes.decodeFourByte(first, buffer.get(next), buffer.get(index + 2), buffer.get(index + 3), chars, count);
                // A four-byte sequence fills two chars, so count advances by 2 while index
                // advances by 4.
                count += 2;
                index += 4;
            }
        }
        return new String(chars, 0, count);
    }
}
