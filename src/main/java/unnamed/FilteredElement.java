package unnamed;

/**
 * The type InstanceOfFilter accepts; written from it with no members, as the filter only tests the type.
 */
public interface FilteredElement {
}
