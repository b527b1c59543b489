/*
 * Holds two byte arrays wrapped as ByteHolder values and turns each back into a byte array through
 * toByteArray on request.
 */
package unnamed;

public final class BytePair {
  public final ByteHolder first, second;

  public final byte[] firstBytes() {
    return this.first.toByteArray();
  }

  public final byte[] secondBytes() {
    return this.second.toByteArray();
  }

  public BytePair(byte[] firstData, byte[] secondData) {
    this.first = ByteHolder.of(firstData);
    this.second = ByteHolder.of(secondData);
  }
}
