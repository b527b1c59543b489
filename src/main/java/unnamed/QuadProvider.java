/*
 * Builds a QuadDependencyService from four injected providers, casting each provider's result to
 * the type the service constructor takes.
 */
package unnamed;

public final class QuadProvider implements KeySetProvider {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;

    public QuadProvider(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;

    }

    @Override
    public final QuadDependencyService get() {
        // Each call asks all four providers in order and creates a new service, so nothing is
        // cached here. A provider that returns the wrong type fails with ClassCastException.
        CoreComponent core = (CoreComponent) firstProvider.get();
        TaskExecutor executor = (TaskExecutor) secondProvider.get();
        DataComponent data = (DataComponent) thirdProvider.get();
        HandlerComponent handler = (HandlerComponent) fourthProvider.get();
        return new QuadDependencyService(core, executor, data, handler);
    }
}
