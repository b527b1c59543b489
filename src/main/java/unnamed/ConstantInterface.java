package unnamed;

/**
 * Marker type for shared constant instances; declares no members.
 */
public interface ConstantInterface {
}
