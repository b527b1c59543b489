/*
 * Builder for a StringFieldsMessage, started from its default instance, with no setters of its
 * own.
 */
package unnamed;

public final class ServerConfigBuilder
extends BaseBuilder2
implements ProtoMessageView {
    public ServerConfigBuilder(ServerConfigMarker marker) {
        super(StringFieldsMessage.getDefaultInstance());
    }
}
