package unnamed;

/**
 * The module ObservableProviderFactory calls: provideActionMapper.
 */
public interface FilterModule {
    ActionObservableMapper provideActionMapper();
}
