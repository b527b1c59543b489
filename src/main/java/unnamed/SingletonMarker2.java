package unnamed;

/**
 * Marker type for shared single instances; declares no members.
 */
public interface SingletonMarker2 {
}
