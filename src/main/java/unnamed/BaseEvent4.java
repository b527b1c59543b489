/*
 * Abstract base type that declares no members; subclasses supply all state and behaviour.
 */
package unnamed;

public abstract class BaseEvent4 {
}
