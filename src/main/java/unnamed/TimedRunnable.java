/*
 * Base Runnable that carries a mutable delay in milliseconds and a repeat flag; the no-argument
 * form means zero delay and no repeat.
 */
package unnamed;

public abstract class TimedRunnable
implements Runnable {
    public long delayMillis;
    public boolean repeating;

    public TimedRunnable(long l, boolean bl) {
        this.delayMillis = l;
        this.repeating = bl;
    }

    public TimedRunnable() {
        this(0L, false);
    }
}
