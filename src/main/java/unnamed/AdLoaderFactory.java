/*
 * Builds a new AdLoader each time create is called, assembling it from providers injected through
 * the constructor. The context, executor, session, storage and logger come from their providers'
 * get(). The configuration snapshot and ad settings are read by casting two providers to
 * ConfigProvider and SettingsProvider. The listener is created fresh for every loader.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdLoaderFactory implements KeySetProvider {
    public final InstanceProvider contextProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider settingsProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider storageProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider loggerProvider;

    public AdLoaderFactory(InstanceProvider contextProvider, InstanceProvider configProvider, InstanceProvider settingsProvider, InstanceProvider executorProvider, InstanceProvider sessionProvider, InstanceProvider storageProvider, InstanceProvider clockProvider, InstanceProvider loggerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Every cast assumes the provider yields, or is, the named type; a mismatch throws
     * ClassCastException before any loader is built.
     */
    @Override
    public final Object create() {
        Context context = (Context) this.contextProvider.get();
        ConfigSnapshot snapshot = ((ConfigProvider) this.configProvider).getSnapshot();
        AdSettings settings = ((SettingsProvider) this.settingsProvider).getSettings();
        Executor executor = (Executor) this.executorProvider.get();
        AdSession session = (AdSession) this.sessionProvider.get();
        AdStorage storage = (AdStorage) this.storageProvider.get();
        // A new AdLoadListener per call, so loaders never share a listener.
        AdLoadListener listener = new AdLoadListener();
        AdLogger logger = (AdLogger) this.loggerProvider.get();
        return new AdLoader(context, snapshot, settings, executor, session, storage, listener, logger);
    }
}
