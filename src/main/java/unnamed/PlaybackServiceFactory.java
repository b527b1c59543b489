/*
 * Wires a PlaybackService from a module and five providers. create only stores them; get resolves
 * each provider and hands the values to provide, which leaves construction to the module's
 * createService. provide can also be called directly with values already in hand, skipping the
 * providers entirely.
 */
package unnamed;

import android.app.Application;

import com.evtetec.dmp.sequential.DefaultPreloadStrategy;
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;

import com.evtetec.dmp.PlaybackService;

import dagger.internal.Provider;

/**
 * Builds a PlaybackService from six inputs. Nothing is cached here: every get() resolves all five
 * providers and calls module.createService again.
 */
public final class PlaybackServiceFactory implements Factory2<PlaybackService> {
    /**
     * The module is the only input not behind a Provider; it is the object that builds the
     * service.
     */
    public final PlaybackModule module;
    /**
     * These five providers are each consulted once per get call, in the order the fields are
     * declared.
     */
    public final Provider<MediaCapabilitiesComponent> sessionProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<MediaSourceInfo> dataSourceProvider;
    public final Provider<ExoPlaybackServiceConfiguration> configurationProvider;
    public final Provider<DefaultPreloadStrategy> preloadStrategyProvider;

    public PlaybackServiceFactory(PlaybackModule module,
                                  Provider<MediaCapabilitiesComponent> sessionProvider,
                                  Provider<Application> applicationProvider,
                                  Provider<MediaSourceInfo> dataSourceProvider,
                                  Provider<ExoPlaybackServiceConfiguration> configurationProvider,
                                  Provider<DefaultPreloadStrategy> preloadStrategyProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.configurationProvider = configurationProvider;
        this.preloadStrategyProvider = preloadStrategyProvider;
    }

    /**
     * Equivalent to calling the constructor; no argument is checked for null here.
     */
    public static PlaybackServiceFactory create(PlaybackModule module,
                                                Provider<MediaCapabilitiesComponent> sessionProvider,
                                                Provider<Application> applicationProvider,
                                                Provider<MediaSourceInfo> dataSourceProvider,
                                                Provider<ExoPlaybackServiceConfiguration> configurationProvider,
                                                Provider<DefaultPreloadStrategy> preloadStrategyProvider) {
        return new PlaybackServiceFactory(module,
                                          sessionProvider,
                                          applicationProvider,
                                          dataSourceProvider,
                                          configurationProvider,
                                          preloadStrategyProvider);
    }

    /**
     * Builds the service from values that are already resolved. The createService result goes
     * through Preconditions3.checkNotNull before the cast to PlaybackService.
     */
    public static PlaybackService provide(PlaybackModule module,
                                           MediaCapabilitiesComponent session,
                                           Application application,
                                           MediaSourceInfo dataSource,
                                           ExoPlaybackServiceConfiguration configuration,
                                           DefaultPreloadStrategy preloadStrategy) {
        // The cast applies to what checkNotNull returns, so a result of another type throws
        // ClassCastException at this line.
        return (PlaybackService) Preconditions3.checkNotNull(module.createService(session,
                                                               application,
                                                               dataSource,
                                                               configuration,
                                                               preloadStrategy));
    }

    @Override
    public PlaybackService get() {
        // Arguments are evaluated left to right, so if one provider throws, the later providers
        // are not called and createService never runs.
        return provide(module,
                       sessionProvider.get(),
                       applicationProvider.get(),
                       dataSourceProvider.get(),
                       configurationProvider.get(),
                       preloadStrategyProvider.get());
    }
}
