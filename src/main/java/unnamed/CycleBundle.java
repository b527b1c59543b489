package unnamed;

/** The screens' bundle: their MVI cycle and system-event relay, with nothing to run as the secondary step. */
public final class CycleBundle extends ComponentBundle {

    private final MviCycleFacade facade;
    private final SystemEventRelay relay;

    public CycleBundle(MviCycleFacade facade, SystemEventRelay relay) {
        this.facade = facade;
        this.relay = relay;
    }

    @Override
    public MviCycleFacade getPrimary() {
        return facade;
    }

    @Override
    public Action3 getSecondary() {
        return () -> {
        };
    }

    @Override
    public SystemEventRelay getTertiary() {
        return relay;
    }
}
