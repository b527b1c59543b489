/*
 * Shifts a 16-byte block left by one bit across all its bytes; any other length goes to
 * CoroutineErrors.fail.
 */
package unnamed;

public abstract class Gf128Utils {
    public static byte[] doubleBlock(byte[] block) {
        if (block.length == 16) {
            byte[] result = new byte[16];
            for (int i = 0; i < 16; i++) {
                byte b = block[i];
                result[i] = (byte) ((b + b) & 254);
                if (i < 15) {
                    result[i] = (byte) (((block[i + 1] >> 7) & 1) | result[i]);
                }
            }
            byte last = result[15];
            // The sign-extended shift gives -1 or 0, so 135 is XORed in only when the top bit of
            // byte 0 was set. Example: 80 00…00 becomes 00…87.
            result[15] = (byte) (((block[0] >> 7) & 135) ^ last);
            return result;
        }
        CoroutineErrors.fail("value must be a block.");
        return null;
    }
}
