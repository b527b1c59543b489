/*
 * Listener task, created with code 3 and a result callback. When attached to an ApiConnection, it
 * registers the owner's registrar with the connection's client and records the owner in the
 * connection's listener map under the registrar's key. The supported features and the enabled
 * state come from the registrar.
 */
package unnamed;

import java.util.Map;

public final class ListenerHandler extends ListenerTask {
    public final ListenerRegistration owner;

    public ListenerHandler(ListenerRegistration registration, ResultCallback callback) {
        super(3, callback);
        owner = registration;
    }

    @Override
    public final void onAttach(ApiConnection params) {
        owner.registrar.register(params.getClient(), resultCallback);
        ListenerHolder.ListenerKey listenerKey = owner.registrar.getListenerKey();
        // Without a listener key the registration still happens, but nothing is added to the map.
        if (listenerKey != null) {
            Map map = params.getListeners();
            map.put(listenerKey, owner);
        }
    }

    @Override
    public final void onSessionChange(SessionStatus status, boolean z) {
    }

    @Override
    public final FeatureFlag[] getSupportedFeatures(ApiConnection params) {
        return owner.registrar.getRequiredFeatures();
    }

    @Override
    public final boolean isEnabled(ApiConnection params) {
        return owner.registrar.isEnabled();
    }
}
