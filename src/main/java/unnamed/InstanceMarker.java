package unnamed;

/**
 * The type of InstanceSupplier's shared instance; written from it with no members.
 */
public interface InstanceMarker {
}
