/*
 * Builder for a RemoteConfigMessage that starts from the message's default instance.
 */
package unnamed;

public final class DefaultRemoteConfig extends LiteMessageBuilder implements LiteMessageAccessor {
    public DefaultRemoteConfig(LiteAccessMarker marker) {
        super(RemoteConfigMessage.getDefaultInstance());
    }
}
