/*
 * Interface that declares nothing beyond what it inherits from UiEventListener.
 */
package unnamed;

public interface TrackerContract extends UiEventListener {}
