/*
 * Builds one ClientCore from the given context, options, string and service instance plus the two
 * static codecs. It then hands that same core to each Session and Store it creates, so all of them
 * work through one core instance.
 */
package unnamed;

import android.content.Context;

/**
 * Factory for sessions and stores that share one ClientCore.
 */
public final class ServiceFactory2 {

    public static final Codec primaryCodec = new PrimaryCodec();
    public static final Codec secondaryCodec = new SecondaryCodec();

    public final ClientCore core;

    public ServiceFactory2(Context ctx, ClientOptions config, String str, ServiceInstance service) {
        this.core = new ClientCore(ctx, config, str, primaryCodec, secondaryCodec, service);
    }

    public final Session createSession(String str, SessionSettings settings, SessionListener listener) {
        return new SessionImpl(this.core, str, settings, listener);
    }

    public final Store createStore() {
        return new Store(this.core);
    }
}
