/*
 * Creates AdViewController instances for dependency injection from eighteen injected providers.
 * Each get() call asks every provider for its current value, casts the value to the type the
 * controller expects and passes all of them to a new controller. The factory keeps no state
 * besides the providers, so whether collaborators are shared between controllers depends on what
 * each provider returns.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AdViewControllerFactory implements Factory2 {
    /**
     * Each provider is stored untyped, so the cast in get() is the only type check. Each field
     * pairs with the constructor parameter of the same position in AdViewController.
     */
    public final Provider2 sessionConfigProvider;
    public final Provider2 eventDispatcherProvider;
    public final Provider2 displayContainerStateProvider;
    public final Provider2 multicastListenerProvider;
    public final Provider2 playbackStateProvider;
    public final Provider2 executorProvider;
    public final Provider2 impressionTrackerProvider;
    public final Provider2 requestContextProvider;
    public final Provider2 uiSettingsProvider;
    public final Provider2 trackingBridgeProvider;
    public final Provider2 clockProvider;
    public final Provider2 progressTrackerProvider;
    public final Provider2 eventQueueProvider;
    public final Provider2 pingReporterProvider;
    public final Provider2 errorReporterProvider;
    public final Provider2 lifecycleListenersProvider;
    public final Provider2 loaderSettingsProvider;
    public final Provider2 viewOptionsProvider;

    /**
     * The argument order must match the order that get() reads the providers in and passes them to
     * AdViewController, because every argument has the same Provider2 type and a swap would still
     * compile.
     */
    public AdViewControllerFactory(Provider2 sessionConfigProvider, Provider2 eventDispatcherProvider, Provider2 displayContainerStateProvider, Provider2 multicastListenerProvider, Provider2 playbackStateProvider, Provider2 executorProvider, Provider2 impressionTrackerProvider, Provider2 requestContextProvider, Provider2 uiSettingsProvider, Provider2 trackingBridgeProvider, Provider2 clockProvider, Provider2 progressTrackerProvider, Provider2 eventQueueProvider, Provider2 pingReporterProvider, Provider2 errorReporterProvider, Provider2 lifecycleListenersProvider, Provider2 loaderSettingsProvider, Provider2 viewOptionsProvider) {
      this.sessionConfigProvider = sessionConfigProvider;
      this.eventDispatcherProvider = eventDispatcherProvider;
      this.displayContainerStateProvider = displayContainerStateProvider;
      this.multicastListenerProvider = multicastListenerProvider;
      this.playbackStateProvider = playbackStateProvider;
      this.executorProvider = executorProvider;
      this.impressionTrackerProvider = impressionTrackerProvider;
      this.requestContextProvider = requestContextProvider;
      this.uiSettingsProvider = uiSettingsProvider;
      this.trackingBridgeProvider = trackingBridgeProvider;
      this.clockProvider = clockProvider;
      this.progressTrackerProvider = progressTrackerProvider;
      this.eventQueueProvider = eventQueueProvider;
      this.pingReporterProvider = pingReporterProvider;
      this.errorReporterProvider = errorReporterProvider;
      this.lifecycleListenersProvider = lifecycleListenersProvider;
      this.loaderSettingsProvider = loaderSettingsProvider;
      this.viewOptionsProvider = viewOptionsProvider;
   }

   /**
    * Returns a new AdViewController on each call. Nothing is cached here, so two calls give two
    * controllers.
    */
   @Override
   public final Object get() {
      // The providers are resolved one by one in declaration order. If a provider returns an
      // object of the wrong type, the cast throws ClassCastException before any controller is
      // built.
      AdSessionConfig sessionConfig = (AdSessionConfig)this.sessionConfigProvider.get();
      AdEventDispatcher eventDispatcher = (AdEventDispatcher)this.eventDispatcherProvider.get();
      AdDisplayContainerState displayContainerState = (AdDisplayContainerState)this.displayContainerStateProvider.get();
      MulticastListener multicastListener = (MulticastListener)this.multicastListenerProvider.get();
      AdPlaybackState playbackState = (AdPlaybackState)this.playbackStateProvider.get();
      Executor executor = (Executor)this.executorProvider.get();
      ImpressionTracker4 impressionTracker = (ImpressionTracker4)this.impressionTrackerProvider.get();
      AdRequestContext requestContext = (AdRequestContext)this.requestContextProvider.get();
      AdUiSettings uiSettings = (AdUiSettings)this.uiSettingsProvider.get();
      TrackingBridge trackingBridge = (TrackingBridge)this.trackingBridgeProvider.get();
      AdClock clock = (AdClock)this.clockProvider.get();
      AdProgressTracker progressTracker = (AdProgressTracker)this.progressTrackerProvider.get();
      EventQueue2 eventQueue = (EventQueue2)this.eventQueueProvider.get();
      PingReporter pingReporter = (PingReporter)this.pingReporterProvider.get();
      AdErrorReporter errorReporter = (AdErrorReporter)this.errorReporterProvider.get();
      LifecycleListenerSet lifecycleListeners = (LifecycleListenerSet)this.lifecycleListenersProvider.get();
      AdLoaderSettings loaderSettings = (AdLoaderSettings)this.loaderSettingsProvider.get();
      AdViewOptions viewOptions = (AdViewOptions)this.viewOptionsProvider.get();
      // The arguments are passed in the same order as the fields, which must match the
      // AdViewController constructor signature.
      return new AdViewController(sessionConfig, eventDispatcher, displayContainerState, multicastListener, playbackState, executor, impressionTracker, requestContext, uiSettings, trackingBridge, clock, progressTracker, eventQueue, pingReporter, errorReporter, lifecycleListeners, loaderSettings, viewOptions);
   }
}
