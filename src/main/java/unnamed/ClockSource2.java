/*
 * Declares three clock readings that implementations supply as long values.
 */
package unnamed;

public interface ClockSource2 {
  long nanoTime();

  long elapsedRealtime();

  long currentTimeMillis();
}
