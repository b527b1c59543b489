/*
 * Walks the SEI messages in a NAL unit and copies caption bytes to every caption track output.
 * Each message header is a type and a size read with readExtendedSize, and after each message the
 * position jumps to that message's end, so unread payload bytes are skipped. Only type-4 messages
 * whose country, provider and user data codes match the checks are passed to readCaptionData.
 */
package unnamed;

public abstract class SeiMessageParser {
    public static void parseSeiMessages(long timeUs, ByteReader seiBuffer, PacketOutput[] captionTrackOutputs) {
        while (true) {
            int payloadTouching = seiBuffer.bytesLeft();
            // One byte or fewer cannot hold both header fields, so parsing stops.
            if (payloadTouching <= 1) {
                return;
            }
            int payloadType = readExtendedSize(seiBuffer);
            int payloadSize = readExtendedSize(seiBuffer);
            int nextPosition = seiBuffer.getPosition() + payloadSize;
            // A size of -1 means the buffer ran out inside the header; this, or a size past the
            // end, moves to the limit so the next pass returns.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                LogUtil2.warn("", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = seiBuffer.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = 0;
                // Provider 49 puts a 4-byte user identifier before the user data type, while
                // provider 47 has one extra byte after it, which is skipped.
                if (providerCode == 49) {
                    userIdentifier = seiBuffer.readInt();
                    providerCode = 49;
                }
                int userDataType = seiBuffer.readUnsignedByte();
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1);
                    providerCode = 47;
                }
                boolean isSeiMessageCea608 = (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataType == 3) ? true : false;
                if (providerCode == 49) {
                    isSeiMessageCea608 &= userIdentifier == 1195456820;
                }
                if (isSeiMessageCea608) {
                    readCaptionData(timeUs, seiBuffer, captionTrackOutputs);
                }
            }
            seiBuffer.setPosition(nextPosition);
        }
    }

    public static void readCaptionData(long timeUs, ByteReader seiBuffer, PacketOutput[] captionTrackOutputs) {
        // Bit 64 gates processing and the low 5 bits count 3-byte entries, e.g. 0x43 gives 3
        // entries and a 9-byte sample.
        int ccParityAndValidAndCount = seiBuffer.readUnsignedByte();
        if ((ccParityAndValidAndCount & 64) != 0) {
            int ccCount = ccParityAndValidAndCount & 31;
            seiBuffer.skipBytes(1);
            int sampleLength = ccCount * 3;
            int sampleStartPosition = seiBuffer.getPosition();
            for (PacketOutput output : captionTrackOutputs) {
                // Rewinds before each output because sampleData consumes bytes, so every output
                // gets the same sample.
                seiBuffer.setPosition(sampleStartPosition);
                output.sampleData(seiBuffer, sampleLength);
                Preconditions4.checkState(timeUs != -9223372036854775807L);
                output.sampleMetadata(timeUs, 1, sampleLength, 0, null);
            }
        }
    }

    /**
     * Adds bytes until one is below 255, e.g. 255, 255, 10 gives 520, and returns -1 if the buffer
     * ends first.
     */
    public static int readExtendedSize(ByteReader seiBuffer) {
        int value;
        int value2 = 0;
        do {
            if (seiBuffer.bytesLeft() == 0) {
                return -1;
            }
            value = seiBuffer.readUnsignedByte();
            value2 += value;
        } while (value == 255);
        return value2;
    }
}
