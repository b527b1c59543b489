package unnamed;

/**
 * Adds no members; a distinct name for UiEventListener.
 */
public interface EventSource extends UiEventListener {

}
