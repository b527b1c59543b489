/*
 * Builds a new ServiceClient on every get. Nine of its ten constructor arguments are pulled from
 * injected providers in a fixed order, and the service config comes from Defaults2.DEFAULT. Most
 * providers are read through get, but four are cast to concrete holder types and asked directly.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceClientFactory implements KeySetProvider {

    @Override
    public final Object get() {
        Executor executor = (Executor) this.executorProvider.get();
        // The context, reference, client config and params providers must be ContextHolder2,
        // WeakReferenceModule, ConfigProvider3 and ParamsProvider instances; any other Provider2
        // fails the cast with ClassCastException.
        Context context = ((ContextHolder2) this.contextProvider).context();
        WeakReference reference = ((WeakReferenceModule) this.referenceProvider).reference();
        ServiceConfig config = Defaults2.DEFAULT;
        // The default config is checked for null before the client is built.
        Checks.checkNotNull(config);
        ClientSettings settings = (ClientSettings) this.clientSettingsProvider.get();
        ScheduledExecutorService service = (ScheduledExecutorService) this.schedulerProvider.get();
        EventReporter reporter = (EventReporter) this.eventReporterProvider.get();
        ClientConfig clientConfig = ((ConfigProvider3) this.clientConfigProvider).config();
        ClientParams params = ((ParamsProvider) this.paramsProvider).get();
        ServiceInstance instance = (ServiceInstance) this.serviceInstanceProvider.get();
        // Each call creates a separate client, and the providers are asked again every time, so
        // their own scoping decides whether dependencies are shared.
        return new ServiceClient(
                executor,
                context,
                reference,
                config,
                settings,
                service,
                reporter,
                clientConfig,
                params,
                instance);
    }

    /**
     * Each provider is stored as given, with no null checks, so a null one fails only when get
     * runs.
     */
    public ServiceClientFactory(Provider2 executorProvider, Provider2 contextProvider, Provider2 referenceProvider, Provider2 defaultConfigProvider, Provider2 clientSettingsProvider, Provider2 schedulerProvider, Provider2 eventReporterProvider, Provider2 clientConfigProvider, Provider2 paramsProvider, Provider2 serviceInstanceProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.referenceProvider = referenceProvider;
        this.defaultConfigProvider = defaultConfigProvider;
        this.clientSettingsProvider = clientSettingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.paramsProvider = paramsProvider;
        this.serviceInstanceProvider = serviceInstanceProvider;
    }

    public final Provider2 executorProvider;
    public final Provider2 contextProvider;
    public final Provider2 referenceProvider;
    public final Provider2 defaultConfigProvider;
    public final Provider2 clientSettingsProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 eventReporterProvider;
    public final Provider2 clientConfigProvider;
    public final Provider2 paramsProvider;
    public final Provider2 serviceInstanceProvider;
}
