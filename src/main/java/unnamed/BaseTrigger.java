package unnamed;

/**
 * Abstract base type that declares no members; subclasses supply all state and behaviour.
 */
public abstract class BaseTrigger {
}
