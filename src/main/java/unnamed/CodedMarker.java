/*
 * Abstract subclass of EmptyMarkerThree that declares no members of its own.
 */
package unnamed;

public abstract class CodedMarker extends EmptyMarkerThree {
}
