package unnamed;

/**
 * Base for iterables that also act as a PlayerEventSink. It declares no members.
 */
public abstract class BaseIterable implements Iterable, PlayerEventSink {
}
