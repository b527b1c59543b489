package unnamed;

/**
 * A module whose provided values its factories read.
 */
public interface ModuleSpec {
    AdLifecycleListener provideAdLifecycleListener();

    CardEventStream cardEventStream();

    ContentListener2 client();

    ModuleComponent provideComponent();
}
