/*
 * Measures renderer timing while the RENDERER_TIMING flag in ConfigStore is on. It uses
 * elapsedRealtime from SupplierCache's clock and keeps the marks in a DataHolder. A mark for the
 * RENDERER stage records a start time. A later mark for PRELOADED_LOADER or SERVER_TRANSACTION
 * records an end time and posts a RendererTimingEvent on the reporter's event bus. An error or
 * cancel on the RENDERER stage after a start records the elapsed duration instead.
 */
package unnamed;

public final class RendererTimingListener implements StageListener {
    public final TimingReporter eventSink;
    public final DataHolder rendererTimer;

    public RendererTimingListener(DataHolder responseTimer, TimingReporter bus) {
        rendererTimer = responseTimer;
        eventSink = bus;
    }

    @Override
    public final void onStageError(TimingStage stage, String label, Throwable t) {
        Flag rendererFlag = Flags2.RENDERER_TIMING;
        // The flag is read again on every callback, so its current value decides each event
        // separately.
        boolean enabled = (Boolean) ConfigStore.getInstance().get(rendererFlag);
        // A start time of 0 counts as not started, so no duration is recorded before a RENDERER
        // mark has set one.
        if (enabled && TimingStage.RENDERER == stage && rendererTimer.getStartTime() != 0L) {
            long now = SupplierCache.getClock().elapsedRealtime();
            rendererTimer.recordDuration(now - rendererTimer.getStartTime());
        }
    }

    @Override
    public final void onStageMark(TimingStage stage, String label) {
        Flag rendererFlag = Flags2.RENDERER_TIMING;
        boolean enabled = (Boolean) ConfigStore.getInstance().get(rendererFlag);
        if (enabled) {
            if (TimingStage.RENDERER == stage) {
                long startTime = SupplierCache.getClock().elapsedRealtime();
                rendererTimer.setStartTime(startTime);
                return;
            }
            // Marks for every other stage are ignored.
            if (TimingStage.PRELOADED_LOADER != stage && TimingStage.SERVER_TRANSACTION != stage) {
                return;
            }
            long endTime = SupplierCache.getClock().elapsedRealtime();
                        rendererTimer.setEndTime(endTime);
                                TimingReporter bus = this.eventSink;
                                    // The event carries the end time that was just stored, not a
                                    // duration. For example, a server-transaction mark at 5400 ms
                                    // sends 5400.
                                    long renderStart = rendererTimer.getEndTime();
                                        RendererTimingEvent payload = new RendererTimingEvent(bus, renderStart);
                                            bus.eventBus.post(payload);
        }
    }

    @Override
    public final void onStageReset(TimingStage stage, String label){
        // Resets are ignored, and the stored start and end times stay as they were.
        return;
    }
    @Override
    public final void onStageCancel(TimingStage stage, String label) {
        Flag rendererFlag = Flags2.RENDERER_TIMING;
        boolean enabled = (Boolean) ConfigStore.getInstance().get(rendererFlag);
        // Same rule as onStageError: a cancel during a started RENDERER stage records the time
        // from the start until now.
        if (enabled && TimingStage.RENDERER == stage && rendererTimer.getStartTime() != 0L) {
            long now = SupplierCache.getClock().elapsedRealtime();
            rendererTimer.recordDuration(now - rendererTimer.getStartTime());
        }
    }
}
