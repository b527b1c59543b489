/*
 * Decides whether an input starts like an element-structured stream by peeking only, never
 * consuming. sniff searches for the four-byte marker 0x1a45dfa3 within the first 1024 bytes, or
 * within the input length when that is smaller and known. It then reads the header's size as a
 * variable-length integer and walks the child elements inside the header, each as an id varint and
 * a size varint, skipping their contents. It succeeds only if the children end exactly at the
 * header's end. position counts the bytes peeked so far and is shared with readVarInt, which
 * advances it.
 */
package unnamed;

import java.io.IOException;

public final class EbmlReader {
    /**
     * Eight bytes is enough for the longest varint readVarInt can handle: one lead byte plus at
     * most seven more, stored at indexes 1 to 7.
     */
    public final BitReader2 scratch;
    public int position;

    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        long maxSearchLengthBytes;
        long inputLength = extractorInput.getLength();
        // An unknown length (-1) or a length over 1024 still caps the search at 1024 bytes.
        if (inputLength != -1 && inputLength <= 1024) {
            maxSearchLengthBytes = inputLength;
        } else {
            maxSearchLengthBytes = 1024;
        }
        DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
        input.peekFullyAllowEof(scratch.getData(), 0, 4, false);
        long varInt = scratch.readUnsignedInt();
        // Four bytes have been peeked so far.
        position = 4;
        while (varInt != 0x1a45dfa3) {
            position++;
            // The search gives up once the search limit is reached without finding the marker.
            if (position == ((int) maxSearchLengthBytes)) {
                return false;
            }
            input.peekFullyAllowEof(scratch.getData(), 0, 1, false);
            // Shifts the candidate left by one byte and puts the newly peeked byte in as its low
            // byte.
            varInt = (varInt << 8) & -256 | ((long) (scratch.getData()[0] & 255));
        }
        varInt = readVarInt(extractorInput);
        // position now points just past the header's size field, so adding the size gives the
        // header's end offset. For example, a marker at offset 0 followed by size byte 0x9F (value
        // 31) gives position 5 and end 36.
        long elementContentSize = (long) position;
        if (varInt != Long.MIN_VALUE) {
            varInt += elementContentSize;
            // A header that would reach or pass a known input length is rejected.
            if (inputLength == -1 || varInt < inputLength) {
                while (((long) position) < varInt) {
                    if (readVarInt(extractorInput) == Long.MIN_VALUE) {
                        return false;
                    }
                    elementContentSize = readVarInt(extractorInput);
                    // A zero lead byte returns Long.MIN_VALUE, which is negative, so this also
                    // rejects an unreadable size.
                    if (elementContentSize < 0) {
                        return false;
                    }
                    if (elementContentSize != 0) {
                        int sizeInt = (int) elementContentSize;
                        input.advancePeekPosition(sizeInt, false);
                        position += sizeInt;
                    }
                }
                // Children that overshoot the header end fall through and return false.
                if (((long) position) == varInt) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Reads an EBML-style varint: the number of leading zero bits in the first byte is the number
     * of extra bytes. The marker bit is masked off and the rest is read big-endian. For example,
     * 0x42 0x10 gives one extra byte, 0x42 masked to 0x02, and value 0x0210 = 528, with position
     * advanced by 2. A zero first byte has no marker bit and yields Long.MIN_VALUE.
     */
    public final long readVarInt(ExtractorInput extractorInput) throws IOException {
        DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
        input.peekFullyAllowEof(scratch.getData(), 0, 1, false);
        int firstByte = scratch.getData()[0] & 255;
        if (firstByte != 0) {
            int bytesCount;
            int mask = 128;
            // the position of the first set bit gives the number of extra bytes
            for (bytesCount = 0; (firstByte & mask) == 0; bytesCount++) {
                mask >>= 1;
            }
            // Clears the length-marker bit and keeps only the value bits of the first byte.
            int value = firstByte & (mask ^ -1);
            input.peekFullyAllowEof(scratch.getData(), 1, bytesCount, false);
            int index = 0;
            while (index < bytesCount) {
                value = (value << 8) + (scratch.getData()[index + 1] & 255);
                index++;
            }
            position += bytesCount + 1;
            return (long) value;
        }
        return Long.MIN_VALUE;
    }

    public EbmlReader() {
        BitReader2 reader2 = new BitReader2(8);
        scratch = reader2;
    }
}
