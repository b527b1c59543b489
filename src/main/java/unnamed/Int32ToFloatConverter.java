/*
 * Converts 24-bit or 32-bit signed integer samples into 4-byte float bit patterns. configure
 * accepts the four integer encodings and reports encoding 4 for the output. convert picks the byte
 * order and sample width from the encoding, scales each sample with putNormalizedFloat and writes
 * the result into a buffer obtained from allocate.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Int32ToFloatConverter extends Converter {
    public static final int canonicalNanBits = Float.floatToIntBits(Float.NaN);

    public static void putNormalizedFloat(int i, ByteBuffer byteBuffer) {
        // Multiplying by 4.656612875245797E-10, which is 1/2^31, maps the signed 32-bit range onto
        // −1.0 up to just below 1.0. For example, 2^30 becomes 0.5 and Integer.MIN_VALUE becomes
        // −1.0.
        int bits = Float.floatToIntBits((float) (i * 4.656612875245797E-10d));
        if (bits == canonicalNanBits) {
            bits = Float.floatToIntBits(0.0f);
        }
        byteBuffer.putInt(bits);
    }

    @Override
    public final void convert(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        int encoding = this.format.encoding;
        ByteBuffer output;
        // Encoding 21 reads 3-byte groups low byte first and encoding 22 reads 4-byte groups low
        // byte first; 1342177280 reads 3-byte groups high byte first and 1610612736 reads 4-byte
        // groups high byte first.
        if (encoding != 21) {
            if (encoding != 22) {
                if (encoding == 1342177280) {
                    // Three-byte samples are placed in the top 24 bits, so the output needs 4
                    // bytes for every 3 input bytes; 9 input bytes give 12 output bytes.
                    output = allocate((remaining / 3) * 4);
                    for (int i2 = position; i2 < limit; i2 += 3) {
                        putNormalizedFloat(((byteBuffer.get(i2 + 2) & 255) << 8) | ((byteBuffer.get(i2) & 255) << 24) | ((byteBuffer.get(i2 + 1) & 255) << 16), output);
                    }
                } else {
                    if (encoding != 1610612736) {
                        // Encodings outside the four handled ones go to
                        // ThrowHelper.throwIllegalState and produce no output.
                        ThrowHelper.throwIllegalState();
                        return;
                    }
                    output = allocate(remaining);
                    while (position < limit) {
                        putNormalizedFloat((byteBuffer.get(position + 3) & 255) | ((byteBuffer.get(position) & 255) << 24) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 8), output);
                        position += 4;
                    }
                }
            } else {
                output = allocate(remaining);
                while (position < limit) {
                    // The top byte is shifted left by 24 unmasked so it keeps the sample's sign,
                    // while the lower bytes are masked with 255 to stop sign extension from
                    // corrupting the higher bits.
                    putNormalizedFloat((byteBuffer.get(position + 3) << 24) | (byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16), output);
                    position += 4;
                }
            }
        } else {
            output = allocate((remaining / 3) * 4);
            for (int i3 = position; i3 < limit; i3 += 3) {
                putNormalizedFloat((byteBuffer.get(i3 + 2) << 24) | ((byteBuffer.get(i3) & 255) << 8) | ((byteBuffer.get(i3 + 1) & 255) << 16), output);
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }

    @Override
    public final FormatInfo configure(FormatInfo formatInfo) throws UnhandledFormatException {
        int i = formatInfo.encoding;
        int i2 = ObjectsUtil.sdkInt;
        // Each of the four integer encodings maps to the same sample rate and channel count with
        // encoding 4. Input already in encoding 4 returns NOT_SET, and any other encoding throws
        // UnhandledFormatException.
        if (i == 21 || i == 1342177280 || i == 22 || i == 1610612736) {
            return new FormatInfo(formatInfo.sampleRate, formatInfo.channelCount, 4);
        }
        if (i == 4) {
            return FormatInfo.NOT_SET;
        }
        throw new UnhandledFormatException("Unhandled input format:", formatInfo);
    }
}
