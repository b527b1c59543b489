package unnamed;

/**
 * The module EventListenerProvider calls: provideListener.
 */
public interface ListenerModule {
    EventListener4 provideListener(ActivityHelper context);
}
