/*
 * Supplies a new StatePair on each call, pairing the SIGNALS and RENDERER pipeline stages; the
 * shared supplier comes from SignalsSupplierHolder.
 */
package unnamed;

public final class SignalsSupplier implements KeySetProvider {
    public static SignalsSupplier getInstance() {
        return SignalsSupplierHolder.instance();
    }

    @Override
    public final Object provide() {
        return new StatePair("", PipelineStage.SIGNALS, PipelineStage.RENDERER);
    }
}
