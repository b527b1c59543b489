/*
 * Computes a seeded 32-bit hash of a byte range, giving the same integer for the same bytes and
 * seed.
 */
package unnamed;

public abstract class Murmur3Hash {

  // MurmurHash3 (x86, 32-bit) over data[offset, offset + length)
  public static int hash32(byte[] data, int offset, int length, int seed) {
    int index = offset, seedValue = seed;
    // length & ~3 rounds down to a multiple of four, so length 7 gives one four-byte block and
    // leaves 3 tail bytes.
    for (; index < offset + (length & ~3); index += 4) {
      // Bytes are read little-endian; the top byte needs no mask because the shift by 24 drops its
      // sign extension.
      int intValue = data[index] & 255
          | (data[index + 1] & 255) << 8
          | (data[index + 2] & 255) << 16
          | data[index + 3] << 24;
      intValue *= -862048943;
      intValue = (intValue << 15) | (intValue >>> 17);
      seedValue ^= intValue * 461845907;
      seedValue = (seedValue << 13) | (seedValue >>> 19);
      seedValue = seedValue * 5 + -430675100;
    }

    int remaining = length & 3;
    int remainingInt = 0;
    // Cases fall through, so a 3-byte tail also takes the lower two bytes; with no tail nothing is
    // mixed here.
    switch (remaining) {
      case 3:       remainingInt = (data[offset + (length & ~3) + 2] & 255) << 16;
      case 2:       remainingInt |= (data[offset + (length & ~3) + 1] & 255) << 8;
      case 1:       remainingInt |=
              (0xff & data[offset + (length & ~3)]);
                    remainingInt *= -862048943;
                    remainingInt = (remainingInt << 15)
                        | (remainingInt >>> 17);
                    seedValue ^= remainingInt * 461845907;
    }

    // Mixing in the length, then the final shifts and multiplies, spread the accumulated bits
    // across the result.
    seedValue ^= length;
    seedValue ^= seedValue >>> 16;
    seedValue *= -2048144789;
    seedValue ^= seedValue >>> 13;
    seedValue *= -1028477387;
    seedValue ^= seedValue >>> 16;

    return seedValue;
  }

}
