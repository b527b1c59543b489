package unnamed;

import com.evtetec.fastcast.messages.outgoing.SimpleTopicMessage;

public final class SubscribeTopicMessage extends SimpleTopicMessage {
    public SubscribeTopicMessage(String mTopic, String sessionId) {
        // Both arguments must be non-null. getClass() throws before the superclass constructor
        // runs.
        mTopic.getClass();
        sessionId.getClass();
        super(mTopic, sessionId, MessageType.SUBSCRIBE);
    }
}
