/*
 * Parses one chunk of bytes into a batch of frames and passes the batch to the callback. A chunk
 * that looks zlib-compressed is first inflated with a lazily created, reused Inflater, and parsing
 * then runs over the decoded bytes. The buffer is read as a series of tag-length records. Record
 * bodies are fed into a shared frame decoder, which is reset at the start of each chunk and after
 * each frame it builds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class FlvMetadataReader implements ChunkConsumer {
    public Inflater inflater;
    public final BitReader inputBuffer = new BitReader();
    public final BitReader decodedBuffer = new BitReader();
    public final GifFrameDecoder frameParser = new GifFrameDecoder();

    @Override
    public final void consume(byte[] data, int offset, int length2, DefaultDuration startRequest, OutputCallback callback) {
        // Setting the limit to offset + length2 makes parsing stop at the end of this chunk, even
        // when the array is longer.
        this.inputBuffer.reset(data, offset + length2);
        this.inputBuffer.setPosition(offset);
        BitReader buffer = this.inputBuffer;
        // 0x78 marks zlib-compressed data
        if (buffer.bytesLeft() > 0 && (buffer.getData()[buffer.getPosition()] & 0xFF) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            if (ObjectsUtil.inflate(this.inputBuffer, this.decodedBuffer, this.inflater)) {
                BitReader bitReader = this.decodedBuffer;
                // Only when inflation succeeds is the input reader pointed at the decoded bytes;
                // otherwise the raw bytes are parsed.
                buffer.reset(bitReader.getData(), bitReader.getLimit());
            }
        }
        GifFrameDecoder parser = this.frameParser;
        parser.reset();
        ArrayList frames = new ArrayList();
        while (true) {
            BitReader buffer2 = this.inputBuffer;
            // The loop ends once fewer than three bytes remain. The batch is emitted at that
            // point, even if it is empty, and any trailing bytes are ignored.
            if (buffer2.bytesLeft() >= 3) {
                VideoFrame frame = readVideoFrame(parser, buffer2);
                if (frame != null) {
                    frames.add(frame);
                }
            } else {
                callback.onOutput(new FrameBatch(frames, -9223372036854775807L, -9223372036854775807L));
                return;
            }
        }
    }

    private static VideoFrame readVideoFrame(GifFrameDecoder parser, BitReader buffer) {
        int limit = buffer.getLimit();
        int tag = buffer.readType();
        VideoFrame frame = null;
        int length2 = buffer.readLength();
        int position = buffer.getPosition() + length2;
        // If the declared length runs past the limit, the reader jumps to the end, which stops the
        // loop in consume; that record is dropped.
        if (position > limit) {
            buffer.setPosition(limit);
        } else {
            // Tags 20, 21 and 22 feed the decoder, and tag 128 turns what has been fed into a
            // frame. Any other tag is skipped.
            if (tag == 20) {
                GifFrameDecoder.readColorTable(parser, buffer, length2);
            } else if (tag == 21) {
                GifFrameDecoder.readGraphicsBlock(parser, buffer, length2);
            } else if (tag == 22) {
                GifFrameDecoder.readLogicalScreen(parser, buffer, length2);
            } else if (tag == 128) {
                frame = parser.buildFrame();
                parser.reset();
            }
            // The position comes from the declared length rather than from what the decoder
            // consumed, so the next record always starts right after this one.
            buffer.setPosition(position);
        }
        return frame;
    }
}
