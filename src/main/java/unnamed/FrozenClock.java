/*
 * Declares accessors for a frozen time and a time offset, a speed setter, clear and a current-time
 * getter.
 */
package unnamed;

public interface FrozenClock {
    void setTimeOffset(long j);
    long getTimeOffset();
    void setFrozenTime(long j);
    void clear();
    long getFrozenTime();
    void setSpeed(long j);
    long getCurrentTime();
}
