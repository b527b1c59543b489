/*
 * Bridges a Kotlin flow to a channel from Java by implementing the suspending emit in
 * continuation-passing style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

// Forwards every collected value into a channel.
public final class ChannelFlowCollector
implements FlowCollector {
    public final SendChannel channel;

    public ChannelFlowCollector(SendChannel sendChannel) {
        this.channel = sendChannel;
    }

    @Override
    public Object emit(Object element, Continuation continuation) {
        Object result = this.channel.send(element, continuation);
        Object suspended = SuspendingUtils.suspendedMarker();
        // If send hands back the suspension marker, emit returns it so the caller suspends until
        // the channel accepts the value; otherwise Unit is returned.
        if (result == suspended) {
            return result;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
