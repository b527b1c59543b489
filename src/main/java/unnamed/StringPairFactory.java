/*
 * Builds a StringPair from two suppliers, calling the first before the second on each create. Both
 * values are cast to String, so any other type throws ClassCastException.
 */
package unnamed;

public final class StringPairFactory implements KeySetProvider {
    public final Provider2 firstSupplier;
    public final Provider2 secondSupplier;

    public StringPairFactory(Provider2 provider, Provider2 provider2) {
        this.firstSupplier = provider;
        this.secondSupplier = provider2;
    }

    @Override
    public final Object create() {
        String first = (String) this.firstSupplier.get();
        String second = (String) this.secondSupplier.get();
        return new StringPair(first, second);
    }
}
