package unnamed;

/**
 * The key type EmptyKey implements; written from it with no members, as EmptyKey declares none.
 */
public interface KeyContract {
}
