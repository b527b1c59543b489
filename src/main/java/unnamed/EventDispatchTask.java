/*
 * Runnable that, when run, hands one stored event to one emitter.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {
    public final Consumer2 eventEmitter;
    public final Object event;

    public EventDispatchTask(Consumer2 eventEmitter, Object event) {
        this.eventEmitter = eventEmitter;
        this.event = event;
    }

    @Override
    public final void run() {
        Consumer2 eventEmitter = this.eventEmitter;
        Object event = this.event;

        // Any Throwable from the emitter is reported and logged rather than rethrown, so a failing
        // emitter does not propagate out of run.
        try {
            eventEmitter.accept(event);
        } catch (Throwable t) {
            SupplierCache.getErrorReporter().report(t, "EventEmitter.notify");
            AdsLog.logVerboseError("Event emitter exception.", t);
        }
    }
}
