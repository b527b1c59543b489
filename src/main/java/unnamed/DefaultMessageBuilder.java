/*
 * Builder seeded with DefaultMessage's default instance; the constructor that takes a marker
 * ignores it.
 */
package unnamed;

public final class DefaultMessageBuilder extends BaseBuilder2 implements ProtoMessageOrBuilder {
    public DefaultMessageBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }

    public DefaultMessageBuilder(BuilderMarker marker) {
        this();
    }
}
