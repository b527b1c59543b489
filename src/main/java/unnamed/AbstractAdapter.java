/*
 * Declares an abstract subclass of EmptyMarkerThree that adds no members.
 */
package unnamed;

public abstract class AbstractAdapter extends EmptyMarkerThree {
}
