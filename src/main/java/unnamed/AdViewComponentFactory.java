/*
 * Assembles a new AdViewComponent on each get call from the providers passed to the constructor
 * plus the static Defaults.scheduler. Four providers are cast to typed source interfaces and read
 * with provide(); the others are read with get() and cast to the needed type. Values are fetched
 * in the order of the AdViewComponent constructor arguments. This class caches nothing between
 * calls.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdViewComponentFactory implements KeySetProvider {
    public final ComponentProvider contextProvider;
    public final ComponentProvider executorProvider;
    public final ComponentProvider mainExecutorProvider;
    public final ComponentProvider scheduledExecutorProvider;
    public final ComponentProvider sessionProvider;
    public final ComponentProvider tokenProvider;
    public final ComponentProvider repositoryProvider;
    public final ComponentProvider loaderProvider;
    public final ComponentProvider viewProvider;
    public final ComponentProvider viewHolderProvider;
    public final ComponentProvider signalHolderProvider;
    public final ComponentProvider clickReporterProvider;
    public final ComponentProvider adRequestEventProvider;
    public final ComponentProvider localStoreProvider;
    public final ComponentProvider optionsProvider;

    /**
     * The constructor accepts every provider as a plain ComponentProvider. The typed expectations
     * are only checked when get casts them, so a provider of the wrong type fails there with a
     * ClassCastException, not here.
     */
    public AdViewComponentFactory(ComponentProvider contextProvider, ComponentProvider executorProvider, ComponentProvider mainExecutorProvider, ComponentProvider scheduledExecutorProvider, ComponentProvider sessionProvider, ComponentProvider tokenProvider, ComponentProvider repositoryProvider, ComponentProvider loaderProvider, ComponentProvider viewProvider, ComponentProvider viewHolderProvider, ComponentProvider signalHolderProvider, ComponentProvider clickReporterProvider, ComponentProvider adRequestEventProvider, ComponentProvider localStoreProvider, ComponentProvider optionsProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.mainExecutorProvider = mainExecutorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
        this.repositoryProvider = repositoryProvider;
        this.loaderProvider = loaderProvider;
        this.viewProvider = viewProvider;
        this.viewHolderProvider = viewHolderProvider;
        this.signalHolderProvider = signalHolderProvider;
        this.clickReporterProvider = clickReporterProvider;
        this.adRequestEventProvider = adRequestEventProvider;
        this.localStoreProvider = localStoreProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must itself implement ContextSource, because it is cast to that
        // interface rather than read through get(). The same holds for sessionProvider
        // (StreamLoggerSource), tokenProvider (SupplierSource) and optionsProvider
        // (ViewOptionsSource).
        Context context = ((ContextSource) this.contextProvider).provide();
        // The scheduler is a static default rather than an injected value, and it goes through
        // Preconditions.checkNotNullFromProvides before any provider is queried.
        ExecutionScheduler scheduler = Defaults.scheduler;
        Preconditions.checkNotNullFromProvides(scheduler);
        // Each cast below assumes its provider yields exactly that type. A mismatched value throws
        // ClassCastException at its own line, before the component is constructed.
        Executor executor = (Executor) this.mainExecutorProvider.get();
        ScheduledExecutorService service = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        StreamLogger streamLogger = ((StreamLoggerSource) this.sessionProvider).provide();
        Supplier3 supplier = ((SupplierSource) this.tokenProvider).provide();
        SessionHolder sessionHolder = (SessionHolder) this.repositoryProvider.get();
        AdapterFactory adapterFactory = (AdapterFactory) this.loaderProvider.get();
        View view = (View) this.viewProvider.get();
        ViewHolder2 viewHolder = (ViewHolder2) this.viewHolderProvider.get();
        SignalHolder signalHolder = (SignalHolder) this.signalHolderProvider.get();
        ClickReporter clickReporter = (ClickReporter) this.clickReporterProvider.get();
        AdRequestEvent adRequestEvent = (AdRequestEvent) this.adRequestEventProvider.get();
        LocalStore localStore = (LocalStore) this.localStoreProvider.get();
        ViewOptions options = ((ViewOptionsSource) this.optionsProvider).provide();
        // Every call builds a fresh AdViewComponent. Whether its dependencies are shared between
        // calls depends on each provider's own get or provide.
        return new AdViewComponent(context, scheduler, executor, service, streamLogger, supplier, sessionHolder, adapterFactory, view, viewHolder, signalHolder, clickReporter, adRequestEvent, localStore, options);
    }
}
