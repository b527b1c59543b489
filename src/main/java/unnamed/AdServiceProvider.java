/*
 * Builds an AdService from seven injected Provider2 instances. Each call to get() asks the
 * providers for the context, executor, settings, signals, storage and config snapshot, then
 * constructs a fresh AdService, so no instance is cached here.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdServiceProvider implements KeySetProvider {
  public final Provider2 contextProvider;

  public final Provider2 executorProvider;

  public final Provider2 settingsProvider;

  public final Provider2 signalsProvider;

  public final Provider2 storageProvider;

  public final Provider2 schedulerProvider;

  public final Provider2 configProvider;

  /**
   * Stores the providers only; none of them is called until get() runs.
   */
  public AdServiceProvider(Provider2 contextProvider,
      Provider2 executorProvider,
      Provider2 settingsProvider,
      Provider2 signalsProvider,
      Provider2 storageProvider,
      Provider2 schedulerProvider, Provider2 configProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.settingsProvider = settingsProvider;
    this.signalsProvider = signalsProvider;
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    Executor executor = (Executor) executorProvider.get();
    AdManager settings = (AdManager) settingsProvider.get();
    // signalsProvider and configProvider are cast to concrete types to reach their typed getters,
    // so any other Provider2 implementation in those slots makes get() throw ClassCastException.
    AdSignals signals = ((AppOpenAdProvider) signalsProvider).get();
    AdStorage storage = (AdStorage) storageProvider.get();
    // A new scheduler is created each time; schedulerProvider is not used here
    AdScheduler scheduler = new AdScheduler();
    ConfigSnapshot config = ((ConfigProvider3) configProvider).getConfigSnapshot();
    return new AdService(context, executor, settings, signals, storage, scheduler, config);
  }
}
