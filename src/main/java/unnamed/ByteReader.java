/*
 * Static readers for big-endian numeric fields in a ByteBuffer. Each one consumes its bytes from
 * the buffer's current position and returns a signed fixed-point value or a widened unsigned
 * value.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteReader {

    /**
     * Reads a signed 32-bit value and divides it by 2^30, giving 2.30 fixed point. For example,
     * bytes 40 00 00 00 give 0x40000000 / 2^30 = 1.0.
     */
    public static double readFixed230(ByteBuffer byteBuffer) {
        byte[] v = new byte[4];
        byteBuffer.get(v);
        return (
                (v[0] << 24 & 0xff000000) |
                        (v[1] << 16 & 0xff0000) |
                        (v[2] << 8 & 0xff00) |
                        (v[3] & 0xff)
        ) / 1073741824.0;
    }

    /**
     * Reads a signed 16.16 value. For example, 00 01 80 00 gives 98304 / 65536 = 1.5, and FF FF 00
     * 00 gives -65536 / 65536 = -1.0.
     */
    public static double readFixed1616(ByteBuffer byteBuffer) {
        byte[] v = new byte[4];
        byteBuffer.get(v);
        return (
                        (v[0] << 24 & 0xff000000) |
                        (v[1] << 16 & 0xff0000) |
                        (v[2] << 8 & 0xff00) |
                        (v[3] & 0xff)
                ) / 65536d;
    }

    /**
     * Maps a byte into the range 0..255. For example, -1 becomes 255.
     */
    public static int toUnsignedInt(byte b) {
        return b<0 ? b+256 : b;
    }

    /**
     * Always reads big-endian, whatever the buffer's order is. For example, 01 02 gives 258.
     */
    public static int readUnsignedShort(ByteBuffer bb) {
        return (toUnsignedInt(bb.get()) << 8) +
                (toUnsignedInt(bb.get()));
    }

    /**
     * getInt follows the buffer's byte order. A negative result is lifted into the unsigned range,
     * so -1 becomes 4294967295.
     */
    public static long readUnsignedInt(ByteBuffer bb) {
        long l1 = bb.getInt();
        return (l1 < 0) ? l1 + 4294967296L : l1;
    }

    public static long readUnsignedLong(ByteBuffer bb) {
        // High words of 2^31 or more turn negative once shifted left by 32, and those values go to
        // the logging branch.
        long l1 = readUnsignedInt(bb) << 32;
        if (l1 >= 0) {
            return l1 + readUnsignedInt(bb);
        } else {
            Logger.log("I don't know how to deal with UInt64! long is not sufficient and I don't want" + " to use BigInt");
            return 0;
        }
    }
}
