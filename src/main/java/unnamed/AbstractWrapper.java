/*
 * Abstract extension of EmptyMarkerThree that declares no members of its own.
 */
package unnamed;

public abstract class AbstractWrapper extends EmptyMarkerThree {
}
