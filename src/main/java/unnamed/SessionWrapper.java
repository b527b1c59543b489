/*
 * A request type bound to ProtoMessage13's default instance, which it passes to the
 * AbstractRequest constructor.
 */
package unnamed;

public final class SessionWrapper extends AbstractRequest<ProtoMessage13> implements MessageInterface {

    public SessionWrapper(ProtobufSerializerWrapper protobufSerializerWrapper) {
        super(ProtoMessage13.getDefaultInstance());
    }
}
