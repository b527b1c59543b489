/*
 * Message builder that starts from the default message instance.
 */
package unnamed;

public final class DefaultWrapperHost extends BaseBuilder2 implements ProtoMessageOrBuilder {
    public DefaultWrapperHost(BuilderParent builder) {
        super(GeneratedProtoMessage.getDefaultInstance());
    }
}
