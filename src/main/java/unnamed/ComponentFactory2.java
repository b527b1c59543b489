/*
 * Assembles a BatchEventSender from six injected providers, creating a fresh sender on each get()
 * call.
 */
package unnamed;

public final class ComponentFactory2 implements KeySetProvider {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;
    public final Provider2 sixthProvider;

    public ComponentFactory2(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, Provider2 sixthProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Argument order matters: the providers feed the constructor positionally. The third and
     * fourth providers are not asked for get(). They are cast to AdCallbackModule and
     * IdentityModule and their provide methods are called, so those two must be instances of those
     * modules or the call throws ClassCastException.
     */
    @Override
    public final Object get() {
        return new BatchEventSender(
            (EventQueue2) this.firstProvider.get(),
            (PingReporter) this.secondProvider.get(),
            ((AdCallbackModule) this.thirdProvider).provideAdCallback(),
            ((IdentityModule) this.fourthProvider).provideIdentity(),
            (EventOptions) this.fifthProvider.get(),
            (LocalStore) this.sixthProvider.get()
        );
    }
}
