package unnamed;

/**
 * Holds header values of a mp3 frame.
 */
public final class Mp3FrameHeader {
    public int bitrate;
    public int channels;
    public int frameLength;
    public int sampleRate;
    public int samplesPerFrame;
    public String mode;
    public int version;

    /**
     * Parses one frame header.
     *
     * @param headerData The four byte frame header data to parse.
     * @return True if the header was parsed successfully. False otherwise.
     */
    public final boolean parseHeader(int headerData) {
        // Every check runs before any field is written, so a false return leaves the previous
        // values in place.
        if (!MpegAudioTables.isValidHeader(headerData)) {
            return false;
        }

        // Version index: 0 is MPEG 2.5, 2 is MPEG 2, 3 is MPEG 1. The value 1 is rejected.
        int versionIndex = (headerData >>> 19) & 0x03; // 2 bits
        if (versionIndex == 1) {
            return false;
        }

        // The layer index runs in reverse: 3 is layer 1 and 1 is layer 3. The value 0 is rejected.
        int layerIndex = (headerData >>> 17) & 0x03; // 2 bits
        if (layerIndex == 0) {
            return false;
        }

        int bitrateIndex = (headerData >>> 12) & 0x0F; // 4 bits
        if (bitrateIndex == 0 || bitrateIndex == 0x0F) {
            return false; // Should not be 0 or 15 (0 = free bitrate, 15 = invalid bitrate)
        }

        int sampleRateIndex = (headerData >>> 10) & 0x03; // 2 bits
        if (sampleRateIndex == 3) {
            return false;
        }

        version = versionIndex;
        // 3 - layerIndex turns the reversed index into table order, so layer 1 reads entry 0.
        mode = MpegAudioTables.modeNames()[3 - layerIndex];

        // The table holds the MPEG 1 rates. MPEG 2 divides them by 2 and MPEG 2.5 by 4.
        sampleRate = MpegAudioTables.sampleRates()[sampleRateIndex];
        if (versionIndex == 2) { //MPEG 2
            sampleRate /= 2;
        } else if (versionIndex == 0) { //MPEG 2.5
            sampleRate /= 4;
        }

        int padding = (headerData >>> 9) & 0x01; // 1 bit
        samplesPerFrame = MpegAudioTables.samplesPerFrame(versionIndex, layerIndex);
        if (layerIndex == 3) { // layer == 1
            bitrate = versionIndex == 3 //MPEG 1 ? bitrate_V1_L1 : bitrate_V2_L1
                    ? MpegAudioTables.bitratesV1L1()[bitrateIndex - 1]
                    : MpegAudioTables.bitratesV2L1()[bitrateIndex - 1];
            // Layer 1 counts in 4-byte units. Integer division truncates before padding is added:
            // 12*128000/44100 = 34, plus 0, times 4 = 136.
            frameLength = (12 * bitrate / sampleRate + padding) * 4;
        } else {
            // layer 2 or 3
            if (versionIndex == 3) { //MPEG 1
                bitrate = layerIndex == 2
                        ? MpegAudioTables.bitratesV1L2()[bitrateIndex - 1]
                        : MpegAudioTables.bitratesV1L3()[bitrateIndex - 1];
                // Example: 144*128000/44100 = 417 truncated, plus 1 with padding, gives 418.
                frameLength = 144 * bitrate / sampleRate + padding;
            } else {
                bitrate = MpegAudioTables.bitratesV2()[bitrateIndex - 1];

                // For MPEG 2 and 2.5, layer index 1 uses 72 and the other layers use 144.
                int bitsPerSample = layerIndex == 1 ? 72 : 144;
                frameLength = bitsPerSample * bitrate / sampleRate + padding;
            }
        }

        int channelTypeIndex = (headerData >> 6) & 0x03; // 2 bits
        // Channel mode 3 is mono; every other mode gives 2 channels.
        channels = (channelTypeIndex == 3) ? 1 : 2;
        return true;
    }

}
