/*
 * Interface that extends UiEventListener and adds no members.
 */
package unnamed;

public interface ListenerRegistration extends UiEventListener {
}
