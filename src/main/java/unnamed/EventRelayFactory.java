/*
 * Dagger-style factory for EventRelay: both get and the static provideEventRelay read
 * source.getRelay() and return it through Preconditions3.checkProvided.
 */
package unnamed;

public final class EventRelayFactory implements Factory2 {
    public final RelaySource source;

    public EventRelayFactory(RelaySource source) {
        this.source = source;
    }

    @Override
    public EventRelay get() {
        return provideEventRelay(this.source);
    }

    public static EventRelayFactory create(RelaySource source) {
        return new EventRelayFactory(source);
    }

    public static EventRelay provideEventRelay(RelaySource source) {
        return Preconditions3.checkProvided(source.getRelay());
    }
}
