/*
 * Parses an FLV byte stream tag by tag. Audio tags (type 8) and video tags (type 9) go to payload
 * readers, and type 18 script tags are read for a duration and keyframe index. read drives a state
 * machine kept in state: 1 reads the file header and creates readers for the flagged tracks, 2
 * skips tagBodySize bytes, 3 reads an 11-byte tag header, and 4 handles the tag body, then loops
 * back to 2 to skip the trailing 4-byte size field. init must supply the output before read is
 * called, and seek resets the machine. At most one seek map is emitted: it is indexed from script
 * metadata, or unseekable when media arrives first.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.util.List;

public final class FlvExtractor implements UriHandler {
    public static final UriParser FACTORY = new FlvExtractorFactory();
    public AudioTagPayloadReader audioReader;
    public boolean hasStarted;
    public ExtractorOutput output;
    public AvcTagPayloadReader videoReader;
    public final BitReader2 headerScratch = new BitReader2(4);
    public final BitReader2 tagHeaderScratch = new BitReader2(9);
    public final BitReader2 tagHeaderScratch11 = new BitReader2(11);
    public final BitReader2 tagDataBuffer = new BitReader2();
    public final ScriptTagPayloadReader scriptTagReader = new ScriptTagPayloadReader();
    public int state = 1;
    public int tagType;
    public int tagDataSize;
    public int tagBodySize;
    public long tagTimestampUs;
    public long timeOffsetUs;
    public boolean seekMapSent;

    /**
     * Called before any media tag is handed over, so a file without usable script metadata still
     * gets a seek map; setting the flag also stops later script tags from being parsed.
     */
    private final void outputSeekMap() {
        if (!this.seekMapSent) {
            this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
            this.seekMapSent = true;
        }
    }

    /**
     * Reads the current tag body into the shared buffer, growing it to the larger of double its
     * capacity and the tag size. Example: capacity 100 and size 150 give a 200-byte array, while
     * size 250 gives 250. The buffer is reused for the next tag, so readers must be done with it
     * inside consume.
     */
    public final BitReader2 readTagData(ExtractorInput extractorInput) throws IOException {
        int dataSize = this.tagDataSize;
        if (dataSize > this.tagDataBuffer.capacity()) {
            BitReader2 buffer = this.tagDataBuffer;
            buffer.reset(new byte[Math.max(buffer.capacity() + this.tagDataBuffer.capacity(), this.tagDataSize)], 0);
        } else {
            this.tagDataBuffer.setPosition(0);
        }
        // The limit keeps reads within this tag even when the array is larger.
        this.tagDataBuffer.setLimit(this.tagDataSize);
        byte[] data = this.tagDataBuffer.getData();
        int length = this.tagDataSize;
        ((DefaultExtractorInput) extractorInput).readFullyAllowEof(data, 0, length, false);
        return this.tagDataBuffer;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking to 0 replays the file header and the first-tag timestamp setup; any other
        // position is treated as the start of a tag header.
        if (position == 0) {
            this.state = 1;
            this.hasStarted = false;
        } else {
            this.state = 3;
        }
        this.tagBodySize = 0;
    }

    @Override
    public final List getSniffDetails() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        // These reads only peek, so read still starts from the same input position.
        byte[] data = this.headerScratch.getData();
        ((DefaultExtractorInput) extractorInput).peekFullyAllowEof(data, 0, 3, false);
        this.headerScratch.setPosition(0);
        // "FLV" signature as a 24-bit value
        if (this.headerScratch.readUnsignedInt24() != 4607062) {
            return false;
        }
        ((DefaultExtractorInput) extractorInput).peekFullyAllowEof(this.headerScratch.getData(), 0, 2, false);
        this.headerScratch.setPosition(0);
        // The next two bytes are read together and must have none of the masked bits set.
        if ((this.headerScratch.readUnsignedShort() & 250) != 0) {
            return false;
        }
        ((DefaultExtractorInput) extractorInput).peekFullyAllowEof(this.headerScratch.getData(), 0, 4, false);
        this.headerScratch.setPosition(0);
        int dataOffset = this.headerScratch.readInt();
        // The value just read is the header length; peeking restarts from the beginning and jumps
        // to that offset, where a zero 4-byte value must follow.
        extractorInput.resetPeekPosition();
        ((DefaultExtractorInput) extractorInput).advancePeekPosition(dataOffset, false);
        ((DefaultExtractorInput) extractorInput).peekFullyAllowEof(this.headerScratch.getData(), 0, 4, false);
        this.headerScratch.setPosition(0);
        return this.headerScratch.readInt() == 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        long timestampUs;
        Assertions2.checkNotNull(this.output);
        while (true) {
            int currentState = this.state;
            if (currentState == 1) {
                // Reaching end of input before the 9-byte header is complete ends the stream with
                // -1.
                if (!extractorInput.readFullyAllowEof(this.tagHeaderScratch.getData(), 0, 9, true)) {
                    return -1;
                }
                this.tagHeaderScratch.setPosition(0);
                this.tagHeaderScratch.skipBytes(4);
                int flags = this.tagHeaderScratch.readUnsignedByte();
                boolean hasVideo = (flags & 1) != 0;
                boolean hasAudio = (flags & 4) != 0;
                // Each track is created at most once; ids 8 and 9 match the tag types routed to
                // these readers below.
                if (hasAudio && this.audioReader == null) {
                    this.audioReader = new AudioTagPayloadReader(this.output.track(8, 1));
                }
                if (hasVideo && this.videoReader == null) {
                    this.videoReader = new AvcTagPayloadReader(this.output.track(9, 2));
                }
                this.output.endTracks();
                // Bytes left before the first tag header: the header length minus the 9 bytes
                // already read, plus the 4-byte size field that follows. Example: a length of 9
                // gives 4.
                this.tagBodySize = this.tagHeaderScratch.readInt() - 5;
                this.state = 2;
            } else if (currentState == 2) {
                ((DefaultExtractorInput) extractorInput).skipFully(this.tagBodySize, false);
                this.tagBodySize = 0;
                this.state = 3;
            } else if (currentState == 3) {
                if (!extractorInput.readFullyAllowEof(this.tagHeaderScratch11.getData(), 0, 11, true)) {
                    return -1;
                }
                this.tagHeaderScratch11.setPosition(0);
                this.tagType = this.tagHeaderScratch11.readUnsignedByte();
                this.tagDataSize = this.tagHeaderScratch11.readUnsignedInt24();
                this.tagTimestampUs = this.tagHeaderScratch11.readUnsignedInt24();
                // The fourth timestamp byte supplies the bits above the 24 read first, and the sum
                // is scaled by 1000. Example: low part 16 and upper byte 0 give 16000.
                this.tagTimestampUs = ((this.tagHeaderScratch11.readUnsignedByte() << 24) | this.tagTimestampUs) * 1000;
                // Skips the last three header bytes so that the body comes next.
                this.tagHeaderScratch11.skipBytes(3);
                this.state = 4;
            } else {
                if (currentState != 4) {
                    ThrowHelper2.throwIllegalState();
                    return 0;
                }
                // Before the first consumed tag, the timestamp is 0 when no duration has been read
                // and the raw tag value otherwise; after that, the offset set below applies.
                if (this.hasStarted) {
                    timestampUs = this.tagTimestampUs + this.timeOffsetUs;
                } else {
                    timestampUs = this.scriptTagReader.getDurationUs() == -9223372036854775807L ? 0L : this.tagTimestampUs;
                }
                int currentTagType = this.tagType;
                boolean wasConsumed = false;
                boolean tagRead = true;
                if (currentTagType == 8 && this.audioReader != null) {
                    outputSeekMap();
                    wasConsumed = this.audioReader.consume(readTagData(extractorInput), timestampUs);
                } else if (currentTagType == 9 && this.videoReader != null) {
                    outputSeekMap();
                    wasConsumed = this.videoReader.consume(readTagData(extractorInput), timestampUs);
                } else if (currentTagType == 18 && !this.seekMapSent) {
                    wasConsumed = this.scriptTagReader.consume(readTagData(extractorInput), timestampUs);
                    ScriptTagPayloadReader reader = this.scriptTagReader;
                    long durationUs = reader.getDurationUs();
                    if (durationUs != -9223372036854775807L) {
                        this.output.seekMap(new IndexSeekMap(reader.getKeyFrameTimesUs(), reader.getKeyFramePositions(), durationUs));
                        this.seekMapSent = true;
                    }
                } else {
                    ((DefaultExtractorInput) extractorInput).skipFully(this.tagDataSize, false);
                    tagRead = false;
                }
                if (!this.hasStarted && wasConsumed) {
                    this.hasStarted = true;
                    // Fixes the timestamp shift from the first consumed tag. Example: with no
                    // duration and a first tag at 5000, that tag goes out at 0, the offset becomes
                    // -5000, and a later tag at 7000 goes out at 2000.
                    this.timeOffsetUs = this.scriptTagReader.getDurationUs() == -9223372036854775807L ? -this.tagTimestampUs : 0L;
                }
                // Every tag body is followed by a 4-byte size field, which state 2 skips.
                this.tagBodySize = 4;
                this.state = 2;
                // a skipped tag does not end this read call
                if (tagRead) {
                    return 0;
                }
            }
        }
    }
}
