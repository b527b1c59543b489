/*
 * Wraps an image stream and splices extra bytes into it. The first two bytes come from the source,
 * followed by the fixed exifHeader bytes, one orientation byte, and then the rest of the source.
 * The single counter bytesRead tracks the output position and picks which region each read serves,
 * so every read and skip must keep it in step.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationInputStream
extends FilterInputStream {
  public static final byte[] exifHeader = new byte[0];
  public static final int exifHeaderLength = ExifOrientationInputStream.exifHeader.length;
  /**
   * Position of the orientation byte, counting two source bytes plus the header.
   */
  public static final int headerLength = exifHeaderLength + 2;
  public int bytesRead;
  public final byte orientation;

  public ExifOrientationInputStream(InputStream in, int orientation) {
    super(in);
    // Only orientations from -1 to 8 are accepted, and anything else goes to
    // ArgumentErrors.invalidArgument.
    if (orientation < -1 || orientation > 8) {
      ArgumentErrors.invalidArgument("Cannot add invalid orientation: ", orientation);
      throw null;
    }
    this.orientation = (byte)orientation;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public void mark(int readlimit) {
    // Rewinding would leave bytesRead out of step with the output, so marking is refused.
    throw new UnsupportedOperationException();
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int read() throws IOException {
    int result = this.bytesRead < 2 || this.bytesRead > ExifOrientationInputStream.headerLength ? super.read() : (this.bytesRead == ExifOrientationInputStream.headerLength ? (int)this.orientation : (int)ExifOrientationInputStream.exifHeader[this.bytesRead - 2] & 0xFF);
    if (result != -1) {
      ++this.bytesRead;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int result;
    if (this.bytesRead > ExifOrientationInputStream.headerLength) {
      result = super.read(buffer, byteOffset, byteCount);
    } else if (this.bytesRead == ExifOrientationInputStream.headerLength) {
      buffer[byteOffset] = this.orientation;
      result = 1;
    } else if (this.bytesRead < 2) {
      // Reads at most the bytes left before position 2, so a bulk read never runs past the point
      // where the header must be inserted.
      result = super.read(buffer, byteOffset, 2 - this.bytesRead);
    } else {
      result = Math.min(ExifOrientationInputStream.headerLength - this.bytesRead, byteCount);
      System.arraycopy(exifHeader, this.bytesRead - 2, buffer, byteOffset, result);
    }
    if (result > 0) {
      this.bytesRead += result;
    }
    return result;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0L) {
      this.bytesRead = (int)((long)this.bytesRead + skipped);
    }
    return skipped;
  }
}
