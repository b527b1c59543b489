/*
 * Each get() builds a new future from four providers. A combiner starts signal generation for the
 * config holder's categories, and the response transformer is applied to the result. A timeout in
 * seconds read from the flag store is added, and a listener built on the fourth provider's result
 * sink is attached through FutureUtils.addCallbackSafe. The future is returned without waiting for
 * it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Builds the signal generation future: requests signal generation for the
 * configured categories, applies a response transformer and a flag-configured
 * timeout, and attaches a result listener.
 */
public final class SignalGeneratorSupplier implements KeySetProvider {
    public final Provider2 googleSignalServiceProvider;
    public final Provider2 brandsafetyGoogleConfigProvider;
    public final Provider2 configHolder5Provider;
    public final Provider2 serviceProvider;

    public SignalGeneratorSupplier(Provider2 googleSignalServiceProvider, Provider2 brandsafetyGoogleConfigProvider, Provider2 configHolder5Provider, Provider2 serviceProvider) {
        this.googleSignalServiceProvider = googleSignalServiceProvider;
        this.brandsafetyGoogleConfigProvider = brandsafetyGoogleConfigProvider;
        this.configHolder5Provider = configHolder5Provider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        FutureCombiner futureCombiner = (SignalCombiner) googleSignalServiceProvider.get();

        // Two providers are cast to their concrete provider types so that typed get() methods can
        // be called; any other Provider2 implementation fails here with ClassCastException.
        ResponseTransformer responseTransformer = ((TransformerProvider) brandsafetyGoogleConfigProvider).get();

        ConfigHolder5 brandSafetyGoogleConfigHolder = ((ConfigHolderProvider) configHolder5Provider).get();

        ResultSink executor = (ResultSink) serviceProvider.get();

        FutureCombiner whenStep = futureCombiner.whenSingle(TaskKind.GENERATE_SIGNALS, brandSafetyGoogleConfigHolder.getCategories());

        FutureChain transformStep = whenStep.transform(responseTransformer);

        FlagReader flags = ConfigStore.reader();
        // The Integer flag is widened to long and read as seconds; for example, a flag value of 30
        // gives the chain a 30-second timeout.
        long timeoutSeconds = (Integer) flags.read(Flags2.signalsTimeoutSeconds);

        FutureChain timeoutStep = transformStep.withTimeout(timeoutSeconds, TimeUnit.SECONDS);

        TaskFuture settableFuture = timeoutStep.buildFuture();

        ResultListener6 callback = new ResultListener6(executor);
        FutureUtils.addCallbackSafe(settableFuture, callback, Defaults2.EXECUTOR);

        return settableFuture;
    }
}
