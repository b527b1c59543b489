/*
 * Callback that receives a byte chunk together with a processed byte array.
 */
package unnamed;

public interface ByteArrayConsumer {
  void accept(byte[] chunk, byte[] processed);
}
