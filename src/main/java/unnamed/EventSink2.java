/*
 * Declares an onEvent callback for subclasses and gives each instance its own TimelineWindow.
 */
package unnamed;

public abstract class EventSink2 implements EventSinkInterface {

    public final TimelineWindow buffer = new TimelineWindow();

    public abstract void onEvent(int window, long target, int position, boolean priority);
}
