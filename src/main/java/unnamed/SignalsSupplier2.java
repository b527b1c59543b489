/*
 * Returns a new ListenerExecutorPair on each provide call, pairing the forwarder obtained from
 * clock with Defaults2.defaultExecutor; the cast requires clock to provide an AdEventForwarder2.
 */
package unnamed;

public final class SignalsSupplier2 implements KeySetProvider {
    public final SignalsSource signalsFuture;
    public final Provider2 clock;

    public SignalsSupplier2(SignalsSource signalsSource, Provider2 provider2) {
        this.signalsFuture = signalsSource;
        this.clock = provider2;
    }

    @Override
    public final Object provide() {
        AdEventForwarder2 forwarder = (AdEventForwarder2) clock.provide();

        return new ListenerExecutorPair(forwarder, Defaults2.defaultExecutor);
    }
}
