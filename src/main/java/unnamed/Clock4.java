/*
 * Abstract time source whose subclasses return a reading in milliseconds.
 */
package unnamed;

public abstract class Clock4 {
    public abstract long readMillis();
}
