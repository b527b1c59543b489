/*
 * Outgoing message for a topic and session, tagged with the UNSUBSCRIBE message type.
 */
package unnamed;

import com.evtetec.fastcast.messages.outgoing.SimpleTopicMessage;

public final class UnsubscribeTopicMessage extends SimpleTopicMessage {
    public UnsubscribeTopicMessage(String topic, String sessionId) {
        super(topic, sessionId, MessageType.UNSUBSCRIBE);
    }
}
