/*
 * Abstract subclass of AbstractTransportBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractTaskBase extends AbstractTransportBase {
}
