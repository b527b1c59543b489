/*
 * Abstract subclass of EmptyMarkerThree that adds no members of its own.
 */
package unnamed;

public abstract class AbstractWorker extends EmptyMarkerThree {
}
