/*
 * Computes a new value on each evaluate call. It reads a ClockSource2 from the input provider and
 * passes it, together with the settings result's value field, to the encoder obtained from the
 * encoder provider.
 */
package unnamed;

public final class EncodedValueProvider implements KeySetProvider {
    public final Provider2 encoder;
    public final Provider2 input;
    public final Provider2 settings;

    public EncodedValueProvider(Provider2 provider2, Provider2 provider22, Provider2 provider23) {
        this.input = provider2;
        this.encoder = provider22;
        this.settings = provider23;
    }

    @Override
    public final Object evaluate() {
        ClockSource2 clockSource2 = (ClockSource2) this.input.get();
        // The casts require the encoder and settings providers to be an EncoderProvider and a
        // ResultSupplier5; any other Provider2 fails here with a ClassCastException.
        return ((EncoderProvider) this.encoder).get().encode(clockSource2, ((ResultSupplier5) this.settings).getResult().value);
    }
}
