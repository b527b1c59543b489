/*
 * Reports elapsed milliseconds to the reporter obtained from its TimingSource, measuring from a
 * caller-supplied start time to now.
 */
package unnamed;

public final class TimingListener implements TimingCallback {


    @Override
    public final void onDuration(int event, long startTime) {
        // For example, start 1000 with the clock at 1250 records 250 for the event.
        TimingSource.getReporter(this.sink).recordDuration(event, System.currentTimeMillis() - startTime);
    }

    @Override
    public final void onDurationWithName(int topicId, long time, String name) {
        TimingSource.getReporter(this.sink).recordDurationWithName(topicId, System.currentTimeMillis() - time, name);
    }

    public TimingListener(TimingSource source) {
        this.sink = source;
    }

    public final TimingSource sink;
}
