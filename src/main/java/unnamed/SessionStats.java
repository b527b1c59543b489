/*
 * Tracks one session's hit count and its first and last hit times. It serializes them into a
 * SessionTimingMessage, with each time expressed relative to the pause timestamp passed to
 * setPausedMillis.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SessionStats {
    public long lastMillis;
    public long pausedMillis;
    public final int sessionKey;
    /**
     * Starts at 1, so the creating hit is counted; recordHit adds one for each later hit.
     */
    public final AtomicInteger hitCount = new AtomicInteger(1);
    public final long startMillis = Clocks.getInstance().currentTimeMillis();

    public SessionStats(ValueHolder2 valueHolder) {
        this.sessionKey = ValueHolder2.getValue(valueHolder);
        // startMillis is set by its field initializer before this body runs, so the last hit time
        // starts equal to the first.
        this.lastMillis = this.startMillis;
    }

    public final SessionTimingMessage toProto() {
        SessionTimingBuilder newBuilder = SessionTimingMessage.newBuilder();
        newBuilder.setSessionKey(this.sessionKey);
        newBuilder.setHitCount(this.hitCount.get());
        // Offsets are differences narrowed to int; e.g. start 10000 and paused 4000 give 6000, and
        // differences beyond the int range wrap.
        newBuilder.setStartOffset((int) (this.startMillis - this.pausedMillis));
        newBuilder.setLastOffset((int) (this.lastMillis - this.pausedMillis));
        return (SessionTimingMessage) newBuilder.build();
    }

    public final void recordHit() {
        this.hitCount.incrementAndGet();
        this.lastMillis = Clocks.getInstance().currentTimeMillis();
    }

    public final void setPausedMillis(long j) {
        this.pausedMillis = j;
    }
}
