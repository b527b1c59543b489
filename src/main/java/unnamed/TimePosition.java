/*
 * Immutable pair of a timeUs value and a position, equal when both fields match, with a shared
 * ZERO instance where both are 0.
 */
package unnamed;

public final class TimePosition {
    public final long position;
    public final long timeUs;

    public static final TimePosition ZERO = new TimePosition(0, 0);
    
    /**
     * Takes timeUs first and position second, the reverse of the field declaration order.
     */
    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TimePosition.class == obj.getClass()) {
            TimePosition that = (TimePosition)obj;
            return this.timeUs == that.timeUs && this.position == that.position;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() { return (int)(this.timeUs * 31) + (int)this.position; }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
