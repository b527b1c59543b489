package unnamed;

/**
 * Forwards messages, events and flushes to the EventService stored in holder.sink. The cast
 * happens on every call, so a sink of another type fails only when used.
 */
public final class ForwardingEventSink extends EventSink {
    public final ConfigHolder3 holder;

    public ForwardingEventSink(SinkFactory sinkFactory, ConfigHolder3 holder, SinkOptions options) {
        this.holder = holder;
    }

    @Override
    public final void sendMessage(String message) {
        ((EventService) holder.sink).writeMessage(0, message);
    }

    @Override
    public final void sendEvent(ItemConfig event) {
        ((EventService) holder.sink).writeEvent(event);
    }

    @Override
    public final void flush() {
        ((EventService) holder.sink).flushBuffer();
    }
}
