/*
 * Implementation of EmptyMarker with no state or behaviour.
 */
package unnamed;

public final class EmptyMarkerImpl implements EmptyMarker {
    public EmptyMarkerImpl() {
    }
}
