/*
 * Chooses which QuadProvider creates the result from the mode read through mappedCounter's current
 * result settings.
 */
package unnamed;

public final class CountedProviderSwitch implements KeySetProvider {

    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 mappedCounter;

    public CountedProviderSwitch(Provider2 firstProvider, Provider2 secondProvider, Provider2 mappedCounter) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.mappedCounter = mappedCounter;
    }

    @Override
    public final Object get() {
        int remainingValues = ((ResultSupplier5) mappedCounter).getResult().settings.mode;
        if (remainingValues == 0) {
            throw new NullPointerException();
        }
        // After decrementing, mode 1 selects firstProvider; any other nonzero mode, such as 2 or
        // -1, selects secondProvider, while 0 has already thrown.
        remainingValues--;
        if (remainingValues != 0) {
            return ((QuadProvider) secondProvider).create();
        }
        return ((QuadProvider) firstProvider).create();
    }
}
