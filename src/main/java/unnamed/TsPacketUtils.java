/*
 * Reads MPEG transport stream bytes: finding the next sync byte, and extracting the program clock
 * reference base from a packet on a given PID.
 */
package unnamed;

public abstract class TsPacketUtils {
    public static long readPcrPacket(BitReader2 packetBuffer, int firstPacketPosition, int pcrPid) {
        packetBuffer.setPosition(firstPacketPosition);
        // Needs at least the 4-byte header and the adaptation field length byte; otherwise it
        // returns Long.MIN_VALUE + 1 as the no-value marker.
        if (packetBuffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int packetHeader = packetBuffer.readInt();
        // Requires a clear transport error bit, a 13-bit PID equal to pcrPid, an adaptation field
        // flag, an adaptation field length of at least 7, and at least 7 bytes left.
        if ((8388608 & packetHeader) == 0 && ((2096896 & packetHeader) >> 8) == pcrPid && (packetHeader & 32) != 0 && packetBuffer.readUnsignedByte() >= 7 && packetBuffer.bytesLeft() >= 7) {
            if ((packetBuffer.readUnsignedByte() & 16) == 16) {
                byte[] pcrBytes = new byte[6];
                packetBuffer.readBytes(pcrBytes, 0, 6);
                // Builds the 33-bit PCR base, where b3 + b3 equals b3 shifted left by one. For
                // bytes 00 00 00 01 80, this gives 2 | 1 = 3.
                return ((pcrBytes[0] & 0xFFL) << 25) | ((pcrBytes[1] & 0xFFL) << 17) | ((pcrBytes[2] & 0xFFL) << 9) | ((pcrBytes[3] & 0xFFL) + (pcrBytes[3] & 0xFFL)) | ((pcrBytes[4] & 0xFFL) >> 7);
            }
        }
        return -9223372036854775807L;
    }

    public static int findSyncByte(byte[] buffer, int startPosition, int endPosition) {
        int limit;
        // Stops at the first 71 (0x47, the sync byte) in [startPosition, endPosition). It returns
        // endPosition if none is found, and returns startPosition unchanged when startPosition is
        // at or past endPosition.
        for (limit = startPosition; limit < endPosition && buffer[limit] != 71; limit++) {
        }
        return limit;
    }
}
