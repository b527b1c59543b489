/*
 * Builder that starts from AltMessage's default instance; the constructor that takes a marker
 * ignores its argument.
 */
package unnamed;

public final class AltMessageBuilder extends BaseBuilder2 implements ProtoMessageOrBuilder {
    public AltMessageBuilder() {
        super(AltMessage.getDefaultInstance());
    }

    public AltMessageBuilder(BuilderMarker marker) {
        this();
    }
}
