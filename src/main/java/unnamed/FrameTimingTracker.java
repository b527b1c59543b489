/*
 * Splits a stream of typed units into samples and reports each sample's time, key flag, size and
 * offset to a CaptionTrack. onPacket is called at each unit start with its type. parseNalHeader
 * scans the unit's bytes for one flag bit. onSample closes the data. All three share the
 * pending-sample state.
 */
package unnamed;

public final class FrameTimingTracker {
    public boolean awaitingFlags;
    public int offset;
    public final CaptionTrack output;
    public long pts;
    public boolean hasPending;
    public boolean referenceFlag;
    public boolean pendingStart;
    public boolean sawIdr;
    public boolean isIdr;
    public boolean isKey;
    public long lastPts;
    public long segmentStart;
    public long frameStartTime;

    public FrameTimingTracker(CaptionTrack captionTrack) {
        this.output = captionTrack;
    }

    public final void onSample(long j, int i, boolean z) {
        if (sawIdr && referenceFlag) {
            this.isKey = this.isIdr;
            sawIdr = false;
            return;
        }

        if (!pendingStart && !referenceFlag) {
            return;
        }

        if (z && this.hasPending) {
            int i2 = (int) (j - this.frameStartTime);


            emitSample(i + i2);
        }
        this.segmentStart = this.frameStartTime;
        this.lastPts = this.pts;
        this.isKey = this.isIdr;
        this.hasPending = true;
    }

    public final void parseNalHeader(byte[] bArr, int i, int i2) {
        if (awaitingFlags) {
            int i3 = this.offset;
            // offset counts header bytes already seen in earlier calls, so the byte two past the
            // unit start lands here. For example, a first call with one byte sets offset to 1, and
            // a next call starting at 0 reads index 1.
            int i4 = i + 2 - i3;
            if (i4 < i2) {
                referenceFlag = (bArr[i4] & 128) != 0;
                awaitingFlags = false;
            } else {
                this.offset = i3 + (i2 - i);
            }
        }
    }

    public final void reset() {
        awaitingFlags = false;
        referenceFlag = false;
        pendingStart = false;
        hasPending = false;
        sawIdr = false;
    }

    public final void onPacket(long j, int i, int i2, long j2, boolean z) {
        this.referenceFlag = false;
        this.pendingStart = false;
        this.pts = j2;
        this.offset = 0;
        this.frameStartTime = j;
        // Types from 32 up, except 40, close any pending sample unless sawIdr is set; types up to
        // 35 and type 39 then set sawIdr.
        if (i2 >= 32) {
            if (i2 != 40) {
                if (hasPending && !sawIdr) {
                    if (z)
                        emitSample(i);
                    this.hasPending = false;
                }
                if (i2 <= 35 || i2 == 39) {
                    pendingStart = !sawIdr;
                    sawIdr = true;
                }
            }
        }
        // isIdr holds for types 16 to 21; the flag byte is awaited for those and for types 9 and
        // below.
        boolean z2 = i2 >= 16 && i2 <= 21;
        this.isIdr = z2;
        this.awaitingFlags = z2 || i2 <= 9;
    }

    public final void emitSample(int i) {
        long j = this.lastPts;
        // skip while the timestamp is unset
        if (j == -9223372036854775807L) {
            return;
        }

        this.output.outputSample(
                j,
                this.isKey ? 1 : 0,
                (int) (this.frameStartTime - this.segmentStart),
                i,
                null
        );
    }
}
