/*
 * Marks a listener kind that adds nothing beyond BaseEventListener.
 */
package unnamed;

public interface TimedEventListener extends BaseEventListener {
}
