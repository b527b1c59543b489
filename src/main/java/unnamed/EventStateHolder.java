/*
 * Holds the latest message as state. emitMessage replaces the flow value, and getState exposes a
 * read-only view whose first value is null.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class EventStateHolder {
    public final MutableStateFlow mutableFlow = MutableStateFlows.create(null);
    public final StateFlow flow = StateFlows.asStateFlow(this.mutableFlow);

    public final StateFlow getState() {
        return this.flow;
    }

    public final void emitMessage(String message) {
        message.getClass();
        // Each emission is stamped with System.nanoTime, so sending the same text twice still
        // gives a new value each time.
        this.mutableFlow.setValue(new TimedMessage(message, System.nanoTime()));
    }
}
