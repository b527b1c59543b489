package unnamed;

/**
 * The type SharedFactory implements; written from it with no members, as SharedFactory declares none.
 */
public interface Supplier2 {
}
