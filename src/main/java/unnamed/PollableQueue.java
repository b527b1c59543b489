/*
 * Overrides RxJava's SimpleQueue poll, whose declaration allows a checked Exception, with one that
 * declares none. Callers can then poll without a try block.
 */
package unnamed;

public interface PollableQueue extends io.reactivex.internal.fuseable.SimpleQueue {
   @Override
   Object poll();
}
