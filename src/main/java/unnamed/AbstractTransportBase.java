/*
 * Abstract subclass of FutureBaseImpl that declares no members of its own.
 */
package unnamed;

public abstract class AbstractTransportBase extends FutureBaseImpl {
}
