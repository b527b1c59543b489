/*
 * A builder seeded with ProtoMessage's default instance.
 */
package unnamed;

public final class ProtoWrapper extends BaseBuilder2 implements LiteMessage {
    public ProtoWrapper(UnclosedSpanException unclosedSpanException) {
        super(ProtoMessage.getDefaultInstance());
    }
}
