package unnamed;

/**
 * Marker type for callbacks; its implementers declare no members.
 */
public interface Callback6 {
}
