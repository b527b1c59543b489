/*
 * Reports whether the feature is enabled: true when the result from the source has a delay
 * listener, otherwise the boolean the config store holds for the without-listener flag.
 */
package unnamed;

public final class ActiveViewEnabledCheck implements KeySetProvider {
    public final Provider2 resultSource;

    public ActiveViewEnabledCheck(final Provider2 resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public final Boolean get() {
        final ShouldDelayListener listener = ((ResultSupplier5) this.resultSource).getResult().getDelayListener();
        boolean b = true;
        if (listener == null) {
            final Flag flag = Flags2.ENABLED_WITHOUT_LISTENER;
            if (!(Boolean) ConfigStore.getInstance().read(flag)) {
                b = false;
            }
        }
        return b;
    }
}
