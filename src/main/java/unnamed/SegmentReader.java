/*
 * Narrowing search over a byte stream for the position that matches a target time. startChunk
 * opens a SearchPoint from the seek index, and readNext scans at the point's next position to
 * tighten its bounds until the span fits maxChunkSize or the scanner reports a position. readNext
 * returns 0 when the input is already at the wanted position, or 1 after storing that position in
 * the holder for the caller to seek to. resetChunk ends the search, so startChunk must run again
 * before the next readNext.
 */
package unnamed;

import java.io.IOException;

public abstract class SegmentReader {
    /**
     * Null while no search is running; readNext requires it to be set.
     */
    public SearchPoint currentChunk;
    public final Scanner scanner;
    public final int maxChunkSize;
    public final SeekIndex seekIndex;

    public SegmentReader(TimeConverter converter, Scanner scanner, long duration, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame, int maxChunkSize) {
        this.scanner = scanner;
        this.maxChunkSize = maxChunkSize;
        // floorTime is not used; the index always starts at time zero
        this.seekIndex = new SeekIndex(converter, duration, 0L, ceilingTime, floorPosition, ceilingPosition, bytesPerFrame);
    }

    /**
     * Returns 0 when the input already sits at position; otherwise it returns 1, and the caller
     * must seek to holder.position and call again.
     */
    public static final int resolvePosition(SeekableInput input, long position, SeekPositionHolder holder) {
        if (position == input.getPosition()) {
            return 0;
        }
        holder.position = position;
        return 1;
    }

    public static final boolean skipToPosition(SeekableInput input, long position) throws IOException {
        long bytesToSkip = position - input.getPosition();
        // Only forward skips of at most 262144 bytes (256 KiB) are done by skipping; backward or
        // larger moves return false so the caller seeks instead.
        if (bytesToSkip >= 0L && bytesToSkip <= 262144L) {
            ((BufferedSeekableInput) input).skip((int) bytesToSkip, false);
            return true;
        }
        return false;
    }

    public final int readNext(SeekableInput input, SeekPositionHolder holder) throws IOException {
        while (true) {
            SearchPoint chunk = this.currentChunk;
            StateChecks.ensureNotNull(chunk);
            long lowerPosition = SearchPoint.lowerPosition(chunk);
            long chunkSpan = SearchPoint.upperPosition(chunk) - lowerPosition;
            int maxChunkSize = this.maxChunkSize;
            long nextPosition = SearchPoint.nextPosition(chunk);
            // Once the span is at most maxChunkSize, the search ends at the lower bound; e.g.
            // bounds 1000 and 1500 with maxChunkSize 1000 give span 500 and return 1000.
            if (chunkSpan <= maxChunkSize) {
                this.resetChunk(false, lowerPosition);
                return resolvePosition(input, lowerPosition, holder);
            }
            // A probe out of skip range becomes a seek request to nextPosition, and the next call
            // resumes the same chunk from there.
            if (!skipToPosition(input, nextPosition)) {
                return resolvePosition(input, nextPosition, holder);
            }
            // Peek state is cleared so the scanner reads from the position just reached.
            input.resetPeek();
            ScanResult result = this.scanner.scan(input, SearchPoint.targetTime(chunk));
            int resultType = ScanResult.type(result);
            // Type -3 ends the search at nextPosition, -2 raises the lower bound and -1 lowers the
            // upper bound, both of which loop again, and any other type ends the search at the
            // scanned position after skipping to it.
            if (resultType == -3) {
                this.resetChunk(false, nextPosition);
                return resolvePosition(input, nextPosition, holder);
            }
            if (resultType != -2) {
                if (resultType != -1) {
                    skipToPosition(input, ScanResult.position(result));
                    this.resetChunk(true, ScanResult.position(result));
                    return resolvePosition(input, ScanResult.position(result), holder);
                }
                SearchPoint.updateUpperBound(chunk, ScanResult.time(result), ScanResult.position(result));
                continue;
            }
            SearchPoint.updateLowerBound(chunk, ScanResult.time(result), ScanResult.position(result));
        }
    }

    public final PositionMap getSeekIndex() {
        return this.seekIndex;
    }

    /**
     * Clears the search, so hasChunk becomes false, and finishes the scanner.
     */
    public final void resetChunk(boolean isEnd, long indexHint) {
        this.currentChunk = null;
        this.scanner.finish();
    }

    public final void startChunk(long position) {
        SearchPoint chunk = this.currentChunk;
        // A repeat call with the same seek time keeps the running search and its narrowed bounds.
        if (chunk != null && SearchPoint.seekTime(chunk) == position) {
            return;
        }
        SeekIndex index = this.seekIndex;
        // A new search starts from the index's full bounds, with floor time 0 and the target from
        // targetFor(position).
        this.currentChunk = new SearchPoint(position, index.targetFor(position), 0L, SeekIndex.ceilingTime(index), SeekIndex.floorPosition(index), SeekIndex.ceilingPosition(index), SeekIndex.bytesPerFrame(index));
    }

    public final boolean hasChunk() {
        return this.currentChunk != null;
    }
}
