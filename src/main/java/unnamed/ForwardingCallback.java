/*
 * Relays message text, item configs and completion to the ServiceClient in holder.client, which is
 * read on each call, so a client later swapped into the holder receives later events. The
 * constructor keeps neither the session nor the marker.
 */
package unnamed;

public final class ForwardingCallback extends ServiceCallback {

    public final ConfigHolder3 holder;

    public ForwardingCallback(ServiceSession session, ConfigHolder3 configHolder3, CallbackMarker marker) {
        this.holder = configHolder3;
    }

    @Override
    public final void onMessage(String str) {
        ((ServiceClient) this.holder.client).deliverMessage(0, str);
    }

    @Override
    public final void onConfig(ItemConfig itemConfig) {
        ((ServiceClient) this.holder.client).deliverConfig(itemConfig);
    }

    @Override
    public final void onComplete() {
        ((ServiceClient) this.holder.client).complete();
    }
}
