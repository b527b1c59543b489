/*
 * Provider that creates a new TrackingClient on every get() call, from the context and
 * TrackingBridge that its injected providers supply. The client's third constructor argument is
 * always null.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider4 implements KeySetProvider {
    public final ServiceModule module;
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;

    public ServiceProvider4(ServiceModule module, Provider2 contextProvider, Provider2 settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        Context context = (Context)this.contextProvider.get();
        // A settings provider that supplies a different type fails here with ClassCastException.
        TrackingBridge repo = (TrackingBridge)this.settingsProvider.get();
        return new TrackingClient(context, repo, null);
    }
}
