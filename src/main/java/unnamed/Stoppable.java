/*
 * Single-method contract for stopping something.
 */
package unnamed;

public interface Stoppable {
    void stop();
}
