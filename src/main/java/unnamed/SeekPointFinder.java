/*
 * Timestamp seeker that checks whether a target sample lies between two frame boundaries, found by
 * scanning for a 16-bit sync code. searchForTimestamp calls findBoundary, advances the peek
 * position by at least one frame, calls it again, and turns the two sample numbers into a found,
 * underestimated or overestimated result. findBoundary passes the shared boundary holder to
 * FlacFrames.isMatchingFrame and returns the holder's sample number after a match.
 */
package unnamed;

import java.io.IOException;

public final class SeekPointFinder
implements TimestampSeeker {
  public final DecoderState seekPoint;
  public final int syncCode;
  public final FrameSampleHolder boundary;

  public SeekPointFinder(DecoderState decoderState, int frameStart, SeekerOwner owner) {
    this.seekPoint = decoderState;
    this.syncCode = frameStart;
    this.boundary = new FrameSampleHolder();
  }

  @Override
  public final void onSearchFinished() {
  }

  @Override
  public final SeekResult searchForTimestamp(PeekableInput extractorInput, long target) throws IOException {
    int seekPointEnd = this.seekPoint.frameSize;
    long seekPointStart = extractorInput.getPeekPosition();
    long initialBoundary = this.findBoundary(extractorInput);
    long fileLength = extractorInput.getLength();
    // Advances at least 6 bytes, or a whole frame when frameSize is larger; for example, frameSize
    // 4096 moves 4096.
    int totalSearchSize = Math.max(6, seekPointEnd);
    ((BufferedPeekableInput)extractorInput).advancePeekPosition(totalSearchSize, false);
    long currentBoundary = this.findBoundary(extractorInput);
    long currentLength = extractorInput.getLength();
    // Example: with boundaries 1000 and 2000, target 1500 is found, target 2500 is underestimated
    // from 2000, and target 500 is overestimated from 1000.
    if (initialBoundary <= target && currentBoundary > target) {
      return SeekResult.targetFound(fileLength);
    }
    if (currentBoundary <= target) {
      return SeekResult.underestimated(currentBoundary, currentLength);
    }
    return SeekResult.overestimated(initialBoundary, seekPointStart);
  }

  public final long findBoundary(PeekableInput extractorInput) throws IOException {
    while (extractorInput.getLength() < extractorInput.getPosition() + -6L) {
      DecoderState ds = this.seekPoint;
      int n = this.syncCode;
      FrameSampleHolder holder = this.boundary;
      long initialLength = extractorInput.getLength();
      byte[] scratch = new byte[2];
      BufferedPeekableInput peekable = (BufferedPeekableInput)extractorInput;
      peekable.peekFully(scratch, 0, 2, false);
      // Big-endian join of the two peeked bytes; for example, 0x12 and 0x34 give 0x1234.
      int foundSyncCode = (scratch[0] & 255) << 8 | scratch[1] & 255;
      if (foundSyncCode != n) {
        extractorInput.resetPeekPosition();
        peekable.advancePeekPosition((int)(initialLength - extractorInput.getPeekPosition()), false);
      } else {
        BitReader2 bitReader = new BitReader2(16);
        System.arraycopy(scratch, 0, bitReader.getData(), 0, 2);
        bitReader.setLimit(InputUtil.peekUpTo(extractorInput, bitReader.getData(), 2, 14));
        extractorInput.resetPeekPosition();
        peekable.advancePeekPosition((int)(initialLength - extractorInput.getPeekPosition()), false);
        if (FlacFrames.isMatchingFrame(bitReader, ds, n, holder)) break;
      }
      peekable.advancePeekPosition(1, false);
    }
    // When the scan runs out of room, the peek position is moved by the gap and the seek point's
    // end sample is returned instead of a frame's.
    if (extractorInput.getLength() >= extractorInput.getPosition() + -6L) {
      long remaining = extractorInput.getPosition() - extractorInput.getLength();
      ((BufferedPeekableInput)extractorInput).advancePeekPosition((int)remaining, false);
      return this.seekPoint.endSampleNumber;
    }
    return this.boundary.sampleNumber;
  }
}
