/*
 * Turns raw PCM input into timed samples. The constructor checks that the stored frame size equals
 * channels times bits per sample, then derives a buffer limit and the sink format kept in encoder.
 * reset sets the start time and clears the counters. drainInput copies bytes into dataSink and
 * emits each whole frame gathered so far as one sample, and onSpecialEvent queues an event and
 * hands the sink its format. pendingBytes, blocksWritten and baseOffset are shared by reset and
 * drainInput, so reset must run before the first drainInput of a stream.
 */
package unnamed;

import java.io.IOException;
import java.math.RoundingMode;

public final class BlockedAudioWriter implements SampleWriter {
    public final PcmFormat format;
    public final CaptionTrack dataSink;
    public final OutputQueue eventSink;
    public final Descriptor encoder;
    public final int bufferLimit;

    /**
     * After each drainInput this is less than one frame's bytesPerFrame, since only whole frames
     * are emitted.
     */
    public int pendingBytes; // bytes
    public long blocksWritten;
    public long baseOffset; // us

    public BlockedAudioWriter(OutputQueue events, CaptionTrack binary,
                       PcmFormat pcm, String url, int index) throws ParserException {
        this.eventSink = events;
        this.dataSink = binary;
        this.format = pcm;

        int bitsPerBlock = pcm.channels * pcm.bitsPerSample;
        int storedSize = pcm.bytesPerFrame;
        int trueFrameSize = bitsPerBlock / 8;

        // Example: 2 channels of 16 bits give 32 bits, a 4-byte frame; any other bytesPerFrame is
        // rejected.
        if (storedSize != trueFrameSize) {
            throw ParserException.create("Expected block size: " + trueFrameSize + "; got: " + storedSize, null);
        }

        int dataSize = pcm.framesPerBlock * trueFrameSize;
        int dataBits = dataSize * 8;
        // About a tenth of a block's data but never less than one frame: 44100 frames of 4 bytes
        // give 176400 bytes and a limit of 17640.
        int threshold = Math.max(trueFrameSize, dataSize / 10);
        this.bufferLimit = threshold;

        PhotoBuilder thumb = new PhotoBuilder();
        thumb.withEncodedUrl(url);
        thumb.withWidth(dataBits);
        thumb.withHeight(dataBits);
        thumb.withMaxCount(threshold);
        thumb.withColumns(pcm.channels);
        thumb.withSpanCount(pcm.framesPerBlock);
        thumb.withSortOrder(index);
        this.encoder = thumb.build();
    }

    @Override
    public final void reset(long value) {
        this.baseOffset = value;
        this.pendingBytes = 0;
        this.blocksWritten = 0;
    }

    @Override
    public final boolean drainInput(ExtractorInput input, long bytesAvailable) throws IOException {
        while (bytesAvailable > 0) {
            // Stops reading at the limit so the frames gathered so far are emitted before more is
            // taken.
            if (pendingBytes >= bufferLimit) {
                break;
            }

            int size = (int) Math.min(bufferLimit - pendingBytes, bytesAvailable);
            int read = SampleReader.readSample(dataSink, input, size, true);
            // -1 means the input ended; zeroing bytesAvailable ends the loop and makes the method
            // report done.
            if (read == -1) {
                bytesAvailable = 0;
                continue;
            }

            pendingBytes += read;
            bytesAvailable -= read;
        }

        PcmFormat range = format;
        int current = pendingBytes;
        int width = range.bytesPerFrame;
        int count = current / width;

        if (count > 0) {
            // Microseconds from the frame count: blocksWritten times 1000000 over framesPerBlock,
            // floored; 22050 counted with framesPerBlock 44100 adds 500000 to baseOffset.
            long elapsed = ObjectsUtil.scaleLargeValue(blocksWritten, 1000000L, range.framesPerBlock, RoundingMode.FLOOR);
            long dst = baseOffset + elapsed;
            int total = count * width;
            int leftover = pendingBytes - total;

            // Only whole frames go out; the trailing partial-frame bytes are passed as leftover
            // and stay pending for the next call.
            dataSink.writeSample(dst, 1, total, leftover, null);

            blocksWritten += count;
            pendingBytes = leftover;
        }

        // True when every offered byte was taken or the input ended; false when the limit stopped
        // reading early.
        return bytesAvailable <= 0;
    }

    @Override
    public final void onSpecialEvent(int kind, long extra) {
        SpecialEvent event = new SpecialEvent(format, 1, kind, extra);
        eventSink.queue(event);
        dataSink.setFormat(encoder);
    }
}
