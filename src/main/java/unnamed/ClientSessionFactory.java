/*
 * Provider that assembles a ClientSession from a context, a client request, a session config, the
 * shared callback registry, a scheduled executor, a data holder and a local store. Three providers
 * are cast to concrete holder types and read through their own getters, and the others are read
 * through get. Each call builds a new session from the current provider values.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ClientSessionFactory implements KeySetProvider {

    public final ValueProvider contextProvider;

    public final ValueProvider storeProvider;

    public final ValueProvider sessionConfigProvider;

    public final ValueProvider registryProvider;

    public final ValueProvider executorServiceProvider;

    public final ValueProvider dataHolderProvider;

    public final ValueProvider localStoreProvider;

    public ClientSessionFactory(ValueProvider contextProvider, ValueProvider storeProvider, ValueProvider sessionConfigProvider, ValueProvider registryProvider, ValueProvider executorServiceProvider, ValueProvider dataHolderProvider, ValueProvider localStoreProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.registryProvider = registryProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.dataHolderProvider = dataHolderProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public final Object get() {
        // These three providers are cast to concrete types, so any other ValueProvider
        // implementation passed here throws ClassCastException.
        Context context = ((AppContextHolder) this.contextProvider).getContext();
        ClientRequest clientRequest = ((ClientRequestSupplier) this.storeProvider).getResult();
        SessionConfig sessionConfig = ((SessionConfigProvider) this.sessionConfigProvider).get();
        // the shared default registry is used rather than registryProvider
        CallbackRegistry callbackRegistry = DefaultCallbacks.REGISTRY;
        // The shared registry is null-checked before the session is built.
        NullChecks.checkNotNull(callbackRegistry);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorServiceProvider.get();
        // The data holder is passed as the session's arbiterProcessLock argument and the local
        // store as flags, following the constructor's parameter order.
        DataHolder arbiterProcessLock = (DataHolder) this.dataHolderProvider.get();
        LocalStore flags = (LocalStore) this.localStoreProvider.get();
        return new ClientSession(context, clientRequest, sessionConfig, callbackRegistry, scheduledExecutorService, arbiterProcessLock, flags);
    }
}
