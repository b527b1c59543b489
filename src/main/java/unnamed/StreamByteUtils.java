/*
 * Reads a whole InputStream into one byte array by filling a queue of growing chunks and then
 * joining them. For offset 0, readChunks allocates chunks of 128, 512, 2048 and 8192 bytes, then
 * keeps doubling. It fills each chunk completely before starting the next and passes the queue to
 * assembleChunks when the stream ends. nullOutputStream is a separate sink that discards every
 * write.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public abstract class StreamByteUtils {

  public static final OutputStream nullOutputStream = new OutputStream() {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b) {
      Guards.checkNotNull(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
      Guards.checkNotNull(b);
      Guards.checkPositionIndexes(off, off + len, b.length);
    }

    @Override
    public String toString() {
      return "ByteStreams.nullOutputStream()";
    }
  };



  /**
   * Expects the chunks in read order, full except the last one used. For example, 200 bytes split
   * into chunks of 128 and 512 become a 200-byte copy of the first chunk plus 72 bytes from the
   * second. An empty stream leaves one 128-byte chunk, and copyOf to length 0 returns an empty
   * array.
   */
  public static byte[] assembleChunks(Queue<byte[]> chunks, int totalBytes) {
    if (chunks.isEmpty()) {
      return new byte[0];
    }

    byte[] byteBuffer = chunks.remove();
    if (byteBuffer.length == totalBytes) {
      return byteBuffer;
    }

    int remaining = totalBytes - byteBuffer.length;
    byte[] result = Arrays.copyOf(byteBuffer, totalBytes);

    while (remaining > 0) {
      byteBuffer = chunks.remove();
      int copyLength = Math.min(remaining, byteBuffer.length);
      System.arraycopy(byteBuffer, 0, result, totalBytes - remaining, copyLength);
      remaining -= copyLength;
    }

    return result;
  }

  public static byte[] readAllBytes(InputStream inputStream) throws IOException {
    Guards.checkNotNull(inputStream);
    return readChunks(inputStream, new ArrayDeque<byte[]>(20), 0);
  }

  /**
   * The queue must already hold offset bytes, because totalBytes starts at offset.
   */
  public static byte[] readChunks(InputStream inputStream, Queue<byte[]> chunks, int offset)
      throws IOException {
    int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(offset) * 2));

    for (int totalBytes = offset; totalBytes < 2147483639; bufferSize = SaturatedMath.multiply(bufferSize, bufferSize < 4096 ? 4 : 2)) {
      int allocSize = Math.min(bufferSize, 2147483639 - totalBytes);
      byte[] chunk = new byte[allocSize];
      chunks.add(chunk);
      int bytesRead = 0;

      while (bytesRead < allocSize) {
        int read = inputStream.read(chunk, bytesRead, allocSize - bytesRead);
        if (read == -1) {
          return assembleChunks(chunks, totalBytes);
        }
        totalBytes += read;
        bytesRead += read;
      }
    }

    // If the stream is exhausted exactly at the cap, the full array is returned. Any further byte
    // throws OutOfMemoryError.
    if (inputStream.read() == -1) {
      return assembleChunks(chunks, 2147483639);
    }
    throw new OutOfMemoryError("input is too large to fit in a byte array");
  }
}
