package unnamed;

public final class ActionRelayProvider {
    public final ActionSource provideActionSource() {
        ActionRelay create = ActionRelay.create();
        // getClass() here only forces a NullPointerException if create returned null.
        create.getClass();
        return create;
    }
}
