/*
 * Reads two bytes from a bit stream and builds a dotted tag string from a value held in the high
 * bits of the first byte and a value built from bits spread across both bytes. The result is null
 * when the first value is not a supported case.
 */
package unnamed;

public final class CodecTag {
    public final String tag;

    public CodecTag(int profile, int level, String tag) {
        this.tag = tag;
    }

    public static CodecTag parse(BitReader2 reader) {
        // The two leading bits are skipped before the two bytes are read, so the reader must be
        // positioned at them.
        reader.skipBits(2);

        int b1 = reader.readByte();
        int firstByte = (b1 >> 1);
        int flagBit = (b1 & 1);

        int b2 = reader.readByte();
        int secondByte = (b2 >> 3);

        // Worked example: b1 = 9 gives firstByte 4 and flagBit 1, and b2 = 24 gives secondByte 3,
        // so combined = 32 | 3 = 35.
        int combined = (flagBit << 5) | secondByte;

        String prefix = "";

        // Only values 4, 5, 7, 8 and 9 yield a tag, so firstByte is always a single digit and ".0"
        // pads it to two digits.
        switch (firstByte) {
            case 4:
            case 5:
            case 7:
                prefix = "";
                break;
            case 8:
                prefix = "";
                break;
            case 9:
                prefix = "";
                break;
            default:
                return null;
        }

        // Values under 10 get a leading zero, so 3 becomes ".03" while 35 becomes ".35".
        String sub = combined >= 10 ? "." : ".0";

        String tag = prefix + ".0" + firstByte + sub + combined;

        return new CodecTag(firstByte, combined, tag);
    }
}
