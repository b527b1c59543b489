package unnamed;

import java.util.Arrays;

/**
 * Utility methods for block operations in 128-bit block size.
 */
public abstract class CmacBlockUtils {

  /**
   * Pads the block.
   * Appends a single bit, '1', to the end of the last incomplete block, followed by as many '0's
   * as needed to fill the block.
   *
   * @param x the message, which must be smaller than a block.
   * @return the padded block.
   */
  public static byte[] padBlock(byte[] x) {
    // Inputs of 16 bytes or more are rejected, because a full block takes no padding.
    if (x.length >= 16) {
      Preconditions6.invalidArgument("x must be smaller than a block.");
      return null;
    }
    byte[] paddedBlock = Arrays.copyOf(x, 16);
    // Byte.MIN_VALUE is 0x80, a single 1 bit followed by zeros. A 3-byte input gives bytes 0 to 2
    // copied, byte 3 set to 0x80, and the rest 0.
    paddedBlock[x.length] = Byte.MIN_VALUE;
    return paddedBlock;
  }

  /**
   * Computes the doubling of a block in the finite field. This corresponds to a left shift by one
   * bit, with conditional xor with {@code 0x87}.
   */
  public static byte[] doubleBlock(byte[] value) {
    if (value.length != 16) {
      Preconditions6.invalidArgument("value must be a block.");
      return null;
    }
    byte result[] = new byte[16];
    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) (value[i] << 1 & 0xfe);
      if (i < result.length - 1) {
        result[i] |= (byte) ((value[i + 1] >> 7) & 0x01);
      }
    }
    // value[0] >> 7 is 0xFF when the top bit is set and 0 otherwise, so the xor applies 0x87 or
    // nothing.
    result[result.length - 1] ^= (byte) ((value[0] >> 7) & 0x87);
    return result;
  }
}
