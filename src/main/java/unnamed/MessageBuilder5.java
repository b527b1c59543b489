/*
 * Builds a ProtoMessage2, starting from a fresh instance. setCount calls ensureMutable before
 * writing and returns the builder for chaining.
 */
package unnamed;

public final class MessageBuilder5 extends BaseBuilder2 implements ProtoMessageView {
    public MessageBuilder5(ProtoBuilderArgs protoBuilderArgs) {
        super(ProtoMessage2.newInstance());
    }

    public final MessageBuilder5 setCount(int count) {
        ensureMutable();
        ProtoMessage2.setCount((ProtoMessage2) this.instance, count);
        return this;
    }
}
