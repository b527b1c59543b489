/*
 * Decodes a run-length encoded, palette-indexed bitmap into an ImageOverlay placed relative to a
 * logical screen. The three static readers fill the decoder's state from separate sections.
 * readLogicalScreen sets screen size and frame origin, and readColorTable fills the palette.
 * readGraphicsBlock sets frame size and appends pixel data, possibly over several calls. build
 * decodes only once all of that is present and the pixel buffer is exactly full. reset clears the
 * state between images.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Arrays;

public final class GifFrameDecoder {

  /**
   * Collects the encoded pixel data. Its limit is the expected total length, and its position is
   * how much has arrived so far.
   */
  public final BitReader2 buffer = new BitReader2();
  /**
   * ARGB colors indexed by palette byte. Indices a table does not set stay 0, fully transparent.
   */
  public final int[] colorTable = new int[256];

  public boolean hasColorTable;
  public int logicalWidth;
  public int logicalHeight;
  public int frameLeft;
  public int frameTop;
  public int frameWidth;
  public int frameHeight;

  /**
   * Returns null unless sizes and palette are known and the buffer holds exactly the expected
   * bytes, so a partly received image is never drawn.
   */
  public final ImageOverlay build() {
    if (logicalWidth == 0
            || logicalHeight == 0
            || frameWidth == 0
            || frameHeight == 0
            || buffer.limit() == 0
            || buffer.getPosition() != buffer.limit()
            || !hasColorTable) {
      return null;
    }
    buffer.setPosition(0);
    int[] pixels = new int[frameWidth * frameHeight];
    int pixelCount = 0;
    while (pixelCount < pixels.length) {
      int code1 = buffer.readUnsignedByte();
      // A nonzero byte is one pixel of that palette index.
      if (code1 != 0) {
        pixels[pixelCount++] = colorTable[code1];
      } else {
        // A zero byte escapes to a run. A zero pair emits no pixels.
        int code2 = buffer.readUnsignedByte();
        if (code2 == 0) {
          continue;
        }
        // The low 6 bits give the run length. Bit 64 extends it with the next byte, and bit 128
        // takes a palette color from a further byte, otherwise the run is transparent. Example:
        // 0x00 0xC1 0x05 0x07 gives count (1<<8)|5 = 261 pixels of colorTable[7].
        int count = code2 & 63;
        if ((code2 & 64) != 0) {
          count = (count << 8) | buffer.readUnsignedByte();
        }
        int color;
        if ((code2 & 128) == 0) {
          color = 0; // transparent
        } else {
          color = colorTable[buffer.readUnsignedByte()];
        }
        // Clamping keeps an overlong run from writing past the frame.
        count = Math.min(count, pixels.length - pixelCount);
        Arrays.fill(pixels, pixelCount, pixelCount + count, color);
        pixelCount += count;
      }
    }
    Bitmap bitmap =
            Bitmap.createBitmap(pixels, frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
    ImageOverlayBuilder builder = new ImageOverlayBuilder();
    builder.setBitmap(bitmap);
    // Position and size become fractions of the logical screen. For example, frameLeft 480 on a
    // 1920-wide screen gives 0.25.
    builder.setHorizontalPosition((float) frameLeft / logicalWidth);
    builder.setHorizontalAnchor(0);
    builder.setVerticalPosition((float) frameTop / logicalHeight, 0);
    builder.setVerticalAnchor(0);
    builder.setWidth((float) frameWidth / logicalWidth);
    builder.setHeight((float) frameHeight / logicalHeight);
    return builder.build();
  }

  public final void reset() {
    logicalWidth = 0;
    logicalHeight = 0;
    frameLeft = 0;
    frameTop = 0;
    frameWidth = 0;
    frameHeight = 0;
    buffer.reset(0);
    hasColorTable = false;
  }

  public static void readLogicalScreen(
          GifFrameDecoder frameDecoder, BitReader2 buffer, int size) {
    // Width, height, 11 skipped bytes, left and top need 2+2+11+2+2 = 19 bytes.
    if (size < 19) {
      // Too short to hold the screen header
      return;
    }
    frameDecoder.logicalWidth = buffer.readUnsignedShort();
    frameDecoder.logicalHeight = buffer.readUnsignedShort();
    buffer.skipBytes(11);
    frameDecoder.frameLeft = buffer.readUnsignedShort();
    frameDecoder.frameTop = buffer.readUnsignedShort();
  }

  public static void readGraphicsBlock(
          GifFrameDecoder frameDecoder, BitReader2 buffer, int size) {
    if (size < 4) {
      return;
    }
    buffer.skipBytes(3);
    int flags = buffer.readUnsignedByte();
    size -= 4;
    // Flag bit 128 marks the chunk that carries the total length and frame size. The stored limit
    // is length minus the 4 size bytes.
    if ((flags & 128) != 0) {
      if (size < 7) {
        return;
      }
      int length = buffer.readLength();
      if (length < 4) {
        return;
      }
      frameDecoder.frameWidth = buffer.readUnsignedShort();
      frameDecoder.frameHeight = buffer.readUnsignedShort();
      frameDecoder.buffer.reset(length - 4);
      // Account for the length and size fields just read.
      size -= 7;
    }
    BitReader2 src = frameDecoder.buffer;
    int srcPos = src.getPosition();
    int srcLim = src.limit();
    if (srcPos >= srcLim || size <= 0) {
      return;
    }
    // Copies no more than the buffer still has room for and advances its position, so build can
    // tell when the data is complete.
    size = Math.min(size, srcLim - srcPos);
    buffer.readBytes(src.getData(), srcPos, size);
    src.setPosition(srcPos + size);
  }

  public static void readColorTable(
          GifFrameDecoder frameDecoder, BitReader2 buffer, int size) {
    // Expects 2 header bytes followed by 5-byte entries. For example, size 52 passes (52 % 5 == 2)
    // and yields 10 entries. The table is zeroed first so stale colors do not survive.
    if (size % 5 != 2) {
      return;
    }
    buffer.skipBytes(2);
    Arrays.fill(frameDecoder.colorTable, 0);
    int entryCount = size / 5;
    for (int i = 0; i < entryCount; i++) {
      int index = buffer.readUnsignedByte();
      int y = buffer.readUnsignedByte();
      int cr = buffer.readUnsignedByte();
      int cb = buffer.readUnsignedByte();
      int t = buffer.readUnsignedByte();
      // Convert yCrCb to [A]rgb
      frameDecoder.colorTable[index] =
              (t << 24)
                      | (Math.max(0, Math.min((int) (y + 1.402 * (cr - 128)), 255)) << 16)
                      | (Math.max(0, Math.min((int) (y - 0.34414 * (cb - 128) - 0.71414 * (cr - 128)), 255)) << 8)
                      | (Math.max(0, Math.min((int) (y + 1.772 * (cb - 128)), 255)));
    }
    frameDecoder.hasColorTable = true;
  }
}
