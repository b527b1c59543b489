/*
 * Estimates a transport stream's duration from two reads of the input. It first peeks the last
 * window of the input for the last PCR on pcrPid, then the start of the input for the first one.
 * The duration is the adjusted last PCR minus the adjusted first. readPosition is called
 * repeatedly: it returns 1 after setting a seek position, and 0 otherwise. searchStarted and
 * initialSearchDone order the steps, and ended is set once the work stops for any reason. The
 * value -9223372036854775807 marks a timestamp not yet found.
 */
package unnamed;

import java.io.IOException;

public final class TsSyncSeeker {
    public final BitReader2 packetBuffer;
    public final TimestampAdjuster timestampAdjuster;
    public boolean searchStarted;
    public boolean ended;
    public long durationUs;
    public long lastPts;
    public long firstPts;
    public boolean initialSearchDone;

    /**
     * All three timestamps start at the not-found value, and the adjuster is created with 0.
     */
    public TsSyncSeeker(int pcrPid) {
        packetBuffer = new BitReader2();
        timestampAdjuster = new TimestampAdjuster(0L);
        firstPts = -9223372036854775807L;
        lastPts = -9223372036854775807L;
        durationUs = -9223372036854775807L;
    }

    /**
     * With pcrPid <= 0 the search ends at once. Otherwise the steps run in order: last PCR, then
     * first PCR, then the duration. Finding either PCR missing ends the search without a duration.
     */
    public final int readPosition(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws IOException {
        if (pcrPid <= 0) {
            return markEndOfInput(input);
        }

        if (!searchStarted) {
            return searchHighestTimestamp(input, seekPositionHolder, pcrPid);
        } else if (lastPts == -9223372036854775807L) {
            return markEndOfInput(input);
        } else if (!initialSearchDone) {
            return searchFirstTimestamp(input, seekPositionHolder, pcrPid);
        } else if (firstPts == -9223372036854775807L) {
            return markEndOfInput(input);
        } else {

            // Both ends go through the same adjuster, the first through adjust and the last
            // through adjustLast. Adjusted values of 1000000 and 11000000 give a durationUs of
            // 10000000.
            long getStartingPts = timestampAdjuster.adjust(firstPts);
            long lastPts = timestampAdjuster.adjustLast(this.lastPts);

            durationUs = (lastPts - getStartingPts);

            return markEndOfInput(input);
        }
    }

    public final long getDurationUs() {
        return durationUs;
    }

    public final TimestampAdjuster getTimestampAdjuster() {
        return timestampAdjuster;
    }

    public final boolean isEnded() {
        return ended;
    }

    private int searchHighestTimestamp(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws IOException {
        // The window is the last 112800 bytes of the input, 600 packets of 188, or all of it when
        // shorter.
        long inputLength = input.getLength();
        // A 50000-byte input is searched whole from position 0, while a 1000000-byte input is
        // searched from 887200.
        int bytesToSearch = (int)Math.min(112800L, inputLength);
        long searchStartPosition = inputLength - (long)bytesToSearch;
        // If the input is not yet at the window start, a seek is requested. The next call finds
        // the input there and reads the window.
        if (input.getPeekPosition() != searchStartPosition) {
            seekPositionHolder.position = searchStartPosition;
            return 1;
        } else {
            packetBuffer.setLimit(bytesToSearch);
            input.resetPeekPosition();
            byte[] data = packetBuffer.getData();

            ((DefaultExtractorInput)input).peekFullyAllowEof(data, 0, bytesToSearch, false);

            lastPts = this.findLastPcrValue(packetBuffer, pcrPid);
            this.searchStarted = true;
            return 0;
        }
    }

    private int searchFirstTimestamp(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws IOException {
        // The buffer's current limit is reused, as set by the first search, so the same number of
        // bytes is read from position 0: the first 112800 bytes of a long input.
        int bytesToSearch = packetBuffer.getLimit();
        if (input.getPeekPosition() != 0L) {
            seekPositionHolder.position = 0L;
            return 1;
        } else {
            this.packetBuffer.setLimit(bytesToSearch);
            input.resetPeekPosition();

            ((DefaultExtractorInput)input).peekFullyAllowEof(packetBuffer.getData(), 0, bytesToSearch, false);


            firstPts = this.findFirstPcrValue(packetBuffer, pcrPid);
            this.initialSearchDone = true;
            return 0;
        }
    }

    /**
     * Clears the buffer to an empty array, sets ended and resets the peek position. It returns 0
     * so the caller does not seek.
     */
    public final int markEndOfInput(ExtractorInput input) {
        byte[] bytes = ObjectsUtil.EMPTY_BYTES;
        packetBuffer.reset(bytes, 0);
        ended = true;
        input.resetPeekPosition();

        return 0;
    }

    /**
     * Scans forward byte by byte and takes the first byte 71 whose packet yields a PCR for pcrPid.
     * Unlike the backward search, it does not check neighbouring packets.
     */
    private long findFirstPcrValue(BitReader2 packetBuffer, int pcrPid) {
        long pcrValue = -9223372036854775807L;
        int startOfPacket = packetBuffer.getPosition();
        int endOfPacket = packetBuffer.getLimit();

        for(int pos = startOfPacket; pos < endOfPacket; ++pos) {
            if (packetBuffer.getData()[pos] == 71) {
                long pcr = TsPacketUtils.readPcrPacket(packetBuffer, pos, pcrPid);
                if (pcr != -9223372036854775807L) {
                    pcrValue = pcr;
                    break;
                }
            }
        }

        return pcrValue;
    }

    private long findLastPcrValue(BitReader2 packetBuffer, int pcrPid) {
        long pcrValue = -9223372036854775807L;
        int searchStartPosition = packetBuffer.getPosition();
        int searchEndPosition = packetBuffer.getLimit();
        // The backward scan starts one packet before the end of the buffer.
        int searchPosition = searchEndPosition - 188;

        search:
        while(searchPosition >= searchStartPosition) {
            byte[] searchBuffer = packetBuffer.getData();
            int syncBytePosition = -4;
            int startCodeFoundCount = 0;

            // Five sync bytes spaced one packet apart confirm a packet start
            while(syncBytePosition <= 4) {
                // Checks positions from four packets before the candidate to four after it. For
                // candidate 1000 these are 248, 436, 624, 812, 1000, 1188 and so on. Five
                // consecutive in-range hits are needed, and any miss resets the count.
                int position = searchPosition + syncBytePosition * 188;
                if (position >= searchStartPosition && position < searchEndPosition && searchBuffer[position] == 71) {
                    ++startCodeFoundCount;
                    if (startCodeFoundCount == 5) {
                        long pcr = TsPacketUtils.readPcrPacket(packetBuffer, searchPosition, pcrPid);
                        if (pcr != -9223372036854775807L) {
                            pcrValue = pcr;
                            break search;
                        }

                        // Five sync bytes but no PCR for this pid: the inner loop stops and the
                        // scan moves back.
                        break;
                    }
                } else {
                    startCodeFoundCount = 0;
                }

                ++syncBytePosition;
            }

            // The candidate moves back one byte, not one packet.
            searchPosition--;
        }

        return pcrValue;
    }
}
