/*
 * Subtype of UiEventListener that adds no methods of its own.
 */
package unnamed;

public interface ContentListener2 extends UiEventListener {}
