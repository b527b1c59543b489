package unnamed;

import java.io.IOException;

/**
 * Helpers for reading FLAC frame headers. The blocking strategy bit tells whether a
 * header holds a frame number (fixed block size) or a sample number (variable block size).
 */
public abstract class FlacFrames {

    public static int getFrameSize(unnamed.BitReader2 bitReader, int encodedBlockSize) {
        switch (encodedBlockSize) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (encodedBlockSize - 2);
            case 6:
                return bitReader.readUnsignedByte() + 1;
            case 7:
                return bitReader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (encodedBlockSize - 8);
            default:
                return -1;
        }
    }

    // Peeks the frame header at the current position and returns its sample number.
    public static long readSampleIndex(fvq input, DecoderState decoderJni) throws IOException {
        input.zzj();
        ExtractorInputImpl in = (ExtractorInputImpl)input;
        in.skipBits(1, false);
        byte[] data = new byte[1];
        in.peekFullyAllowEof(data, 0, 1, false);
        boolean finalByte = 1 == (data[0] & 0x1);
        in.skipBits(2, false);
        int frameHeaderSize = 6 + ((1 == (data[0] & 0x1))? 1 : 0);

        BitReader2 buffer = new BitReader2(frameHeaderSize);
        buffer.setLimit(InputPeeker.peekToLength(input, buffer.getData(), 0, frameHeaderSize));
        input.zzj();


        // Decode and return the sample index.
        DecodeResult sampleIndex = new DecodeResult();
        if (!decodeNumber(buffer, decoderJni, finalByte, sampleIndex)) {
            throw iet.a(null, null);
        }
        return sampleIndex.value;
    }

    public static boolean isMatchingFrame(
            unnamed.BitReader2 buffer,
            unnamed.DecoderState decoderJni,
            int expectedPrefix,
            DecodeResult outSampleIndex) {
        final int frameStartPosition = buffer.getPosition();
        final long frameHeaderPrefix = buffer.readUnsignedInt();
        if (frameHeaderPrefix >>> 16 != expectedPrefix) {
            // Frame sync code is not matching, rejected.
            return false;
        }
        final boolean variableBlockSize = ((frameHeaderPrefix >>> 16) & 0x1L) == 1;

        final int blockSizeKey = (int)(frameHeaderPrefix >> 12 & 0xF);
        final int sampleRateKey = (int)(frameHeaderPrefix >> 8 & 0xF);
        final int channelAssignment = (int)(frameHeaderPrefix >> 4 & 0xF);
        final int bitsPerSampleKey = (int)(frameHeaderPrefix >> 1 & 0x7);
        final boolean reservedBit = (frameHeaderPrefix & 0x1) == 1;

        // Check if frame header matches stream info.
        if (channelAssignment <= 7
                ? channelAssignment != (decoderJni.channels - 1)
                : (channelAssignment > 10 || decoderJni.channels != 2)) {
            // Channel assignment not matching.
            return false;
        }
        if (bitsPerSampleKey != 0 && bitsPerSampleKey != decoderJni.bitsPerSample) {
            // Bits per sample not matching.
            return false;
        }
        if (reservedBit) {
            // Reserved bit set.
            return false;
        }
        if (!decodeNumber(
                buffer,
                decoderJni,
                /* isSampleNumber= */ variableBlockSize,
                outSampleIndex)) {
            // Failed parsing sample/frame number.
            return false;
        }
        final int blockSize = getFrameSize(buffer, blockSizeKey);
        if (blockSize == -1 || blockSize > decoderJni.blockSize) {
            // Block size larger than maximum block size.
            return false;
        }
        int expectedSampleRate = decoderJni.sampleRate;
        if (sampleRateKey != 0) {
            if (sampleRateKey <= 11) {
                if (sampleRateKey != decoderJni.sampleRateCode) {
                    // Sample rate not matching.
                    return false;
                }
            } else if (sampleRateKey == 12) {
                if (buffer.readUnsignedByte() * 1000 != expectedSampleRate) {
                    // Sample rate (kHz) not matching.
                    return false;
                }
            } else {
                if (sampleRateKey > 14) {
                    // Reserved sample rate.
                    return false;
                }
                int sampleRate = buffer.readUnsignedShort();
                if (sampleRateKey == 14) {
                    sampleRate *= 10;
                }
                if (sampleRate != expectedSampleRate) {
                    // Sample rate (Hz) not matching.
                    return false;
                }
            }
        }

        final int crc = buffer.readUnsignedByte();
        final int frameEndPosition = buffer.getPosition();
        byte[] frameBytes = buffer.getData();
        final int expectedCrc = ObjectsUtil.checksum(
                frameBytes, frameStartPosition, frameEndPosition - 1, 0);
        // Frame CRC not matching.
        return (crc == expectedCrc);
    }

    public static boolean decodeNumber(
            BitReader2 buffer, unnamed.DecoderState decoderJni, boolean isSampleNumber, DecodeResult sampleNumber) {
        long value;
        try {
            value = buffer.readUtf8Long();
        } catch (NumberFormatException e) {
            return false;
        }

        // Adjust the decoded number to be in samples for fixed block size streams.
        if (!isSampleNumber) {
            value *= decoderJni.blockSize;
        }
        sampleNumber.value = value;
        return true;
    }
}
