/*
 * Abstract subclass of SessionParent that adds no members of its own.
 */
package unnamed;

public abstract class BaseSession extends SessionParent {
}
