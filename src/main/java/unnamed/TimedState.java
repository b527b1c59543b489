/*
 * Abstract base that gives subclasses one public mutable long, elapsedMillis.
 */
package unnamed;

public abstract class TimedState {
    public long elapsedMillis;
}
