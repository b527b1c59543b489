package unnamed;

public final class ProviderFactory8 implements KeySetProvider {
    @Override // unnamed.KeySetProvider
    public final Object create() {
        return new ProvidedObject();
    }
}
