package unnamed;

import com.evtetec.fastcast.messages.outgoing.SimpleTopicMessage;

import java.util.Objects;

public final class SubscribeTopicMessage extends SimpleTopicMessage {
    public SubscribeTopicMessage(String mTopic, String sessionId) {
        // Both arguments must be non-null: the checks throw before the superclass constructor
        // runs.
        super(Objects.requireNonNull(mTopic), Objects.requireNonNull(sessionId), MessageType.SUBSCRIBE);
    }
}
