package unnamed;

/**
 * Marker type with no members; its implementers add none of their own.
 */
public interface Marker7 {
}
