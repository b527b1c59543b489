/*
 * Turns text event payloads into the string form of their content and sends any other payload
 * variant to Unreachable.noMatch.
 */
package unnamed;

/**
 * Converts event payloads into a stringy format.
 */
public final class EventPayloadSerializer implements Serializer {
    public String serializePayload(EventPayload eventPayload) {
        if (eventPayload instanceof EventPayload.TextPayload) {
            String s = eventPayload.getContent().toString();
            return s;
        }
        // Every non-text payload reaches this call, and null is returned only if noMatch returns
        // normally.
        Unreachable.noMatch();
        return null;
    }

    @Override
    public String serialize(Object obj) {
        return serializePayload((EventPayload) obj);
    }
}
