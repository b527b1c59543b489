/*
 * Reads a byte array bit by bit, most significant bit first, between a start position and an
 * exclusive limit. It skips emulation prevention bytes as it crosses byte boundaries. Fixed-width
 * reads, single bits and Exp-Golomb codes all share the same byte and bit cursor. Every move ends
 * with checkPosition.
 */
package unnamed;

public final class BitReader {
  public byte[] data;
  public int bytePosition;
  public int bitPosition;
  public int limit;

  public BitReader(byte[] data, int position, int limit) {
    this.data = data;
    this.bytePosition = position;
    this.limit = limit;
    bitPosition = 0;
    checkPosition();
  }

  /**
   * Example: with bitPosition 6 and numBits 4, the counter becomes 10. The loop takes the low 2
   * bits of the current byte shifted left by 2 and moves to the next byte. The final step adds
   * that byte's top 2 bits, and the mask 0xF trims the result to 4 bits.
   */
  public final int readBits(int numBits) {
    bitPosition += numBits;
    int result = 0;
    while (bitPosition > 8) {
      bitPosition -= 8;
      result |= (data[bytePosition] & 0xFF) << bitPosition;
      bytePosition += isEmulationPreventionAt(bytePosition + 1) ? 2 : 1;
    }
    result |= (data[bytePosition] & 0xFF) >> (8 - bitPosition);
    int mask = -1 >>> (32 - numBits);
    if (bitPosition == 8) {
      bitPosition = 0;
      bytePosition += isEmulationPreventionAt(bytePosition + 1) ? 2 : 1;
    }
    result &= mask;
    checkPosition();
    return result;
  }

  public final int readUnsignedExpGolomb() {
    return readExpGolombValue();
  }

  public final int readSignedExpGolomb() {
    int code = readExpGolombValue();
    // Maps code numbers 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2. Odd codes become positive and even codes
    // negative.
    return (code % 2 == 0 ? -1 : 1) * ((code + 1) / 2);
  }

  public final boolean readBit() {
    boolean returnValue = (data[bytePosition]
            & (0x80 >> bitPosition)) != 0;
    skipBit();
    return returnValue;
  }

  public final void skipBit() {
    bitPosition++;
    if (bitPosition == 8) {
      bitPosition = 0;
      bytePosition += isEmulationPreventionAt(bytePosition + 1) ? 2 : 1;
    }
    checkPosition();
  }

  public final void skipBits(int numberOfBits) {
    int oldBytePosition = bytePosition;
    int numBytes = numberOfBits / 8;
    bytePosition += numBytes;
    bitPosition += numberOfBits - (numBytes * 8);
    if (bitPosition > 7) {
      bytePosition++;
      bitPosition -= 8;
    }
    for (int i = oldBytePosition + 1; i <= bytePosition; i++) {
      if (isEmulationPreventionAt(i)) {
        bytePosition++;
        i += 2;
      }
    }
    checkPosition();
  }

  public final int readExpGolombValue() {
    int bitsLeading0 = 0;
    while (!readBit()) {
      bitsLeading0++;
    }
    // For the bits 00101 there are two zeros, then the 1 is consumed. readBits(2) then gives 1, so
    // the result is 3 + 1 = 4.
    int codenum = (1 << bitsLeading0) - 1;
    if (bitsLeading0 > 0) {
      int offset = readBits(bitsLeading0);
      codenum += offset;
    }
    return codenum;
  }

  // An emulation prevention byte is a 0x03 that follows two 0x00 bytes.
  public final boolean isEmulationPreventionAt(int position) {
    return position >= 2 && position < limit && data[position] == 3 && data[position - 2] == 0
            && data[position - 1] == 0;
  }

  /**
   * The cursor may stand exactly at limit only at bit 0, which means the whole range has been
   * read.
   */
  public final void checkPosition() {
    Assertions2.checkState(bytePosition >= 0 && (bytePosition < limit || (bytePosition == limit &&
            bitPosition == 0)));
  }
}
