/*
 * Builder whose base class starts from DefaultInstances' default instance.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase implements MessageAccessor {
    public MessageBuilder(Builder builder) {
        super(DefaultInstances.getDefaultInstance());
    }
}
