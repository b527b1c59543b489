package unnamed;

/**
 * The module EventRelayFactory calls: getRelay.
 */
public interface RelaySource {
    EventRelay getRelay();
}
