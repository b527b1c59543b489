/*
 * A single-method contract for objects whose work can be cancelled.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
