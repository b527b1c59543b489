/*
 * Value holder for one break: an id, a content type, a start position, optional end and planned
 * durations and a seekable state. Equality and hashing cover all six fields, and the end position
 * and seekable state can change after construction.
 */
package unnamed;

public final class BreakData {
    public final String breakId;
    public final ContentType2 contentType;
    public final long startPositionMs;
    /**
     * Mutable and part of equals and hashCode, so changing it while the object sits in a hashed
     * collection changes its hash.
     */
    public Long endPositionMs;
    public final Long plannedDurationMs;
    /**
     * Nullable, mutable and also hashed, so the same care applies as for the end position.
     */
    public SeekableState2 seekableState;

    public BreakData(String breakId, ContentType2 contentType, long startPositionMs, Long endPositionMs, Long plannedDurationMs, SeekableState2 seekableState) {
        // breakId and contentType must be non-null; these calls throw NullPointerException
        // otherwise, and hashCode relies on that.
        breakId.getClass();
        contentType.getClass();
        this.breakId = breakId;
        this.contentType = contentType;
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
        this.plannedDurationMs = plannedDurationMs;
        this.seekableState = seekableState;
    }

    public final String getBreakId() {
        return this.breakId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BreakData)) {
            return false;
        }
        BreakData breakData = (BreakData) obj;
        if (!Equality.areEqual(this.breakId, breakData.breakId)) {
            return false;
        }
        // Content type and seekable state are compared by reference, so two distinct but equal
        // instances would not match.
        if (this.contentType != breakData.contentType) {
            return false;
        }
        return this.startPositionMs == breakData.startPositionMs && Equality.areEqual(this.endPositionMs, breakData.endPositionMs) && Equality.areEqual(this.plannedDurationMs, breakData.plannedDurationMs) && this.seekableState == breakData.seekableState;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 chain over the fields in declaration order; each nullable field
        // adds 0 when null.
        int i = ((((this.breakId.hashCode() * 31) + this.contentType.hashCode()) * 31) + Long.hashCode(this.startPositionMs)) * 31;
        Long l = this.endPositionMs;
        int hash = (i + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.plannedDurationMs;
        int hashCode = (hash + (l2 == null ? 0 : l2.hashCode())) * 31;
        SeekableState2 seekableState2 = this.seekableState;
        return hashCode + (seekableState2 != null ? seekableState2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Break(id=" + this.breakId + ", contentType=" + this.contentType + ", startPositionMs=" + this.startPositionMs + ", endPositionMs=" + this.endPositionMs + ", plannedDurationMs=" + this.plannedDurationMs + ", seekableState=" + this.seekableState + ")";
    }
}
