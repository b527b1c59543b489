/*
 * Turns a sequence of byte packets into a decoder state plus a pending chunk, and reads a sample
 * index from frames whose first byte is 0xFF. The first packet decode sees builds state, so
 * packets must arrive in stream order. A packet whose low seven bits equal 3 replaces state and
 * pending. A 0xFF frame hands pending to the caller and returns false. reset(true) clears both
 * fields, so the next packet is again treated as the first.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ChunkDecoder extends BaseDecoder {
  public DecoderState state;
  public PendingChunk pending;

  @Override
  public final long readSampleIndex(BitReader2 buffer) {
    if (isStartMarker(buffer.getData())) {
      // The block code is the high four bits of the third byte, so it is 0 to 15; for example 0x6A
      // gives 6.
      int blockCode = (buffer.getData()[2] & 0xFF) >> 4;

      // Codes 6 and 7 both skip four bytes and realign to a byte boundary before the lookup; other
      // codes read from the current position.
      switch (blockCode) {
        case 6:
          buffer.skipBytes(4);
          buffer.alignToByte();
          break;

        case 7:
          buffer.skipBytes(4);
          buffer.alignToByte();
          break;
      }

      int sampleIndex = FlacFrames.getFrameSize(buffer, blockCode);
      // Rewinding to offset 0 leaves the buffer as the caller passed it after the read.
      buffer.setOffset(0);
      return sampleIndex;
    }

    // Any frame not starting with 0xFF yields -1.
    return -1;
  }

  @Override
  public final void reset(boolean full) {
    super.reset(full);

    if (full) {
      state = null;
      pending = null;
    }
  }

  @Override
  public final boolean decode(BitReader2 buffer, long position, PairHolder pair) {
    byte[] data = buffer.getData();

    if (state == null) {
      // Only this first packet sets pair.primary: a DecoderState is built from the whole array,
      // and the bytes from index 9 up to the limit are decoded.
      pair.primary = (state = new DecoderState(data, 17)).decode(Arrays.copyOfRange(data, 9, buffer.getLimit()), null);
      return true;
    }

    // Packet type is held in the low seven bits
    if ((data[0] & 0x7F) == 3) {
      Header2 flacHeader = HeaderReader2.readHeader(buffer);
      state = state.withHeader(flacHeader);
      pending = new PendingChunk(state, flacHeader);
      return true;
    }

    if (isStartMarker(data)) {
      if (pending != null) {
        pending.setPosition(position);
        pair.secondary = pending;
      }

      // Reaching a 0xFF frame requires that a first packet has already filled pair.primary.
      Objects.requireNonNull(pair.primary);
      return false;
    }

    return true;
  }

  public static boolean isStartMarker(byte[] data) {
    return data[0] == (byte) 0xFF;
  }
}
