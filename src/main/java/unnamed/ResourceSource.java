/*
 * Marker interface that adds nothing to UiEventListener's members.
 */
package unnamed;

public interface ResourceSource extends UiEventListener {
}
