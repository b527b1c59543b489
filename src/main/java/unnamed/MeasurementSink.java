/*
 * Adds a timeout setter, record creation and event recording to JankFrameListener.
 */
package unnamed;

public interface MeasurementSink extends JankFrameListener {
    void setTimeout(long timeout);

    MeasurementRecord createRecord(String name,boolean enabled,long time);
    void recordEvent(String name,long time);
}
