/*
 * Turns video tag payloads into samples. parseHeader stores the frame type that parsePayload later
 * reads, and parsePayload emits the track format once from the configuration record. It then
 * rewrites each length-prefixed NAL unit with a 4-byte start code before writing it to the output,
 * and suppresses samples until the first key frame has been written.
 */
package unnamed;

public final class AvcTagPayloadReader extends TagPayloadReader {
    public int frameType;
    public int nalLengthSize;
    public final BitReader2 nalLengthBuffer = new BitReader2(4);
    public final BitReader2 prefixBuffer = new BitReader2(NalConstants.START_CODE);
    public boolean sampleWritten;
    public boolean spsParsed;

    public AvcTagPayloadReader(CaptionTrack captionTrack) {
        super(captionTrack);
    }

    /**
     * The high nibble is the frame type and the low nibble the codec id; e.g. byte 0x17 gives
     * frame type 1 and codec 7, and the method returns true. Any codec other than 7 throws; frame
     * type 5 is stored but yields false.
     */
    @Override
    public final boolean parseHeader(BitReader2 bitReader2) throws TextOnlyAttribute {
        int iB = bitReader2.readUnsignedByte();
        int i = iB >> 4;
        int i2 = iB & 15;
        if (i2 == 7) {
            this.frameType = i;
            return i != 5;
        }
        throw new TextOnlyAttribute("Video format not supported: " + i2);
    }

    @Override
    public final boolean parsePayload(BitReader2 byteArray, long j) throws ParserException {
        // A packet type byte comes first, then a 24-bit offset that is later scaled by 1000 and
        // added to the tag time.
        int iB = byteArray.readUnsignedByte();
        long jW = byteArray.readInt24();
        if (iB == 0) {
            // The configuration is applied once; later configuration packets are ignored.
            if (this.spsParsed) {
                return false;
            }
            BitReader2 bitReader2 = new BitReader2(new byte[byteArray.bytesLeft()]);
            byteArray.readBytes(bitReader2.getData(), 0, byteArray.bytesLeft());
            AvcConfig avcConfigA = AvcConfig.parse(bitReader2);
            this.nalLengthSize = avcConfigA.nalLengthSize;
            PhotoBuilder photoBuilder = new PhotoBuilder();
            photoBuilder.withEncodedUrl("video/avc");
            photoBuilder.withLocalPath(avcConfigA.codecs);
            photoBuilder.setQuality(avcConfigA.width);
            photoBuilder.withRotation(avcConfigA.height);
            photoBuilder.withScale(avcConfigA.pixelRatio);
            photoBuilder.withLabels(avcConfigA.initializationData);
            this.output.format(photoBuilder.build());
            this.spsParsed = true;
            return false;
        }
        if (iB != 1 || !this.spsParsed) {
            return false;
        }
        // Frame type 1 marks a key frame; non-key frames arriving before the first written sample
        // are dropped, so output starts at a key frame.
        boolean z = this.frameType == 1;
        if (!this.sampleWritten && !z) {
            return false;
        }
        // The first three bytes are zeroed and each length is read right-aligned into the 4-byte
        // buffer, so any length size up to 4 reads as a big-endian int; e.g. size 2 fills bytes 2
        // and 3 only.
        byte[] bArrM = this.nalLengthBuffer.getData();
        bArrM[0] = 0;
        bArrM[1] = 0;
        bArrM[2] = 0;
        int i = 4 - this.nalLengthSize;
        int i2 = 0;
        while (byteArray.bytesLeft() > 0) {
            byteArray.readBytes(this.nalLengthBuffer.getData(), i, this.nalLengthSize);
            this.nalLengthBuffer.setPosition(0);
            int iE = this.nalLengthBuffer.readUnsignedIntToInt();
            this.prefixBuffer.setPosition(0);
            this.output.sampleData(this.prefixBuffer, 4);
            // The sample size counts each 4-byte prefix plus the NAL body: NALs of 10 and 20 bytes
            // give 4+10+4+20 = 38.
            i2 += 4;
            this.output.sampleData(byteArray, iE);
            i2 += iE;
        }
        this.output.sampleMetadata(j + (jW * 1000), z ? 1 : 0, i2, 0, null);
        this.sampleWritten = true;
        return true;
    }
}
