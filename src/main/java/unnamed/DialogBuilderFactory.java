/*
 * Dagger provider for a PlaybackStrategy.Basic. The instance holds the module and eight providers,
 * and get reads each provider once per call in a fixed order. It then passes the values to the
 * static provideDialogBuilder, which builds the strategy with module.createBasicStrategy and
 * passes the result through checkNotNullFromProvides. The static create and provideDialogBuilder
 * let generated code build the factory, or the value, without going through get.
 */
package unnamed;

import dagger.internal.Provider;

// Factory for PlaybackStrategy.Basic instances
public final class DialogBuilderFactory implements Factory2 {
    /**
     * The same module instance is used for every get call; only the provider values are fetched
     * again each time.
     */
    public final PlaybackModule2 module;
    public final Provider dependencyB;  // PlaybackFactory
    public final Provider dependencyC;  // PlaybackSession2
    public final Provider dependencyD;  // NavigationHost
    /**
     * dependencyE and dependencyF both yield PlaybackCallback, so the compiler cannot catch a
     * swap: E becomes playbackCallback and F becomes playbackErrorCallback, by position alone.
     */
    public final Provider dependencyE;  // PlaybackCallback
    public final Provider dependencyF;  // PlaybackCallback
    public final Provider dependencyG;  // Cache2
    public final Provider dependencyH;  // PlaybackTarget
    public final Provider dependencyI;  // AppComponent3

    public DialogBuilderFactory(
        PlaybackModule2 module,
        Provider dependencyB,
        Provider dependencyC,
        Provider dependencyD,
        Provider dependencyE,
        Provider dependencyF,
        Provider dependencyG,
        Provider dependencyH,
        Provider dependencyI
    ) {
        this.module = module;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
        this.dependencyF = dependencyF;
        this.dependencyG = dependencyG;
        this.dependencyH = dependencyH;
        this.dependencyI = dependencyI;
    }

    // Creates new instance of the factory
    public static DialogBuilderFactory create(
        PlaybackModule2 module,
        Provider dependencyB,
        Provider dependencyC,
        Provider dependencyD,
        Provider dependencyE,
        Provider dependencyF,
        Provider dependencyG,
        Provider dependencyH,
        Provider dependencyI
    ) {
        return new DialogBuilderFactory(module, dependencyB, dependencyC, dependencyD, dependencyE, dependencyF, dependencyG, dependencyH, dependencyI);
    }

    // Creates the strategy by delegating to the module
    public static PlaybackStrategy.Basic provideDialogBuilder(
        PlaybackModule2 module,
        PlaybackFactory playbackFactory,
        PlaybackSession2 sessionModel,
        NavigationHost navigationHost,
        PlaybackCallback playbackCallback,
        PlaybackCallback playbackErrorCallback,
        Cache2 playerSpecs,
        PlaybackTarget playerQosMetrics,
        AppComponent3 appComponent
    ) {
        // Arguments follow the module method's positional order; since the two PlaybackCallback
        // arguments have the same type, this order is the only thing keeping the normal and error
        // callbacks apart.
        PlaybackStrategy.Basic dialogBuilder = module.createBasicStrategy(
            playbackFactory,
            sessionModel,
            navigationHost,
            playbackCallback,
            playbackErrorCallback,
            playerSpecs,
            playerQosMetrics,
            appComponent
        );
        // The module's result goes through checkNotNullFromProvides before the cast, so the
        // non-null requirement is enforced here and not left to the injection site.
        return (PlaybackStrategy.Basic) Preconditions3.checkNotNullFromProvides(dialogBuilder);
    }

    @Override
    public PlaybackStrategy.Basic get() {
        // Every provider is asked on every get call, so this factory caches nothing; whether a
        // dependency is shared depends only on its provider.
        PlaybackFactory playbackFactory = (PlaybackFactory) dependencyB.get();
        PlaybackSession2 sessionModel = (PlaybackSession2) dependencyC.get();
        NavigationHost navigationHost = (NavigationHost) dependencyD.get();
        PlaybackCallback playbackCallback = (PlaybackCallback) dependencyE.get();
        PlaybackCallback playbackErrorCallback = (PlaybackCallback) dependencyF.get();
        Cache2 playerSpecs = (Cache2) dependencyG.get();
        PlaybackTarget playerQosMetrics = (PlaybackTarget) dependencyH.get();
        AppComponent3 appComponent = (AppComponent3) dependencyI.get();
        return provideDialogBuilder(module, playbackFactory, sessionModel, navigationHost, playbackCallback, playbackErrorCallback, playerSpecs, playerQosMetrics, appComponent);
    }
}
