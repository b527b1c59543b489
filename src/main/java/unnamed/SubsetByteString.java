/*
 * Byte string view of length bytes, starting at offset, in an array passed to ByteString2.
 */
package unnamed;

public final class SubsetByteString extends ByteString2 {
  public final int offset;
  public final int length;

  @Override // unnamed.ByteString4
  public final int size() {
    return length;
  }

  @Override // unnamed.ByteString2
  public final int getOffsetInBytes() {
    return offset;
  }

  @Override // unnamed.ByteString4
  public final byte byteAt(int i) {
    int i2 = this.length;
    // Negative when i < 0 or i >= length.
    if ((i2 - (i + 1) | i) < 0) {
      // Example: length 4 and i 4 give (4 - 5) | 4 = -1, which leads to throwIndexTooLarge; i -1
      // reaches throwNegativeIndex.
      if (i < 0) {
        IndexErrors.throwNegativeIndex(i);
        return (byte) 0;
      }
      IndexErrors2.throwIndexTooLarge(i, i2);
      return (byte) 0;
    }
    return bytes[offset + i];
  }

  @Override // unnamed.ByteString2
  public final byte rawByteAt(int index)
  {
    // No bounds check here, so index must already lie between 0 and length - 1.
    return (byte)(this.bytes[offset + index]);
  }

  public SubsetByteString(byte[] data, int offset, int length) {
    super(data);
    // The range is checked before the fields are assigned.
    ByteString4.checkRange(offset, offset + length, data.length);
    this.offset = offset;
    this.length = length;
  }
}
