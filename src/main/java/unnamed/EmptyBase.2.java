package unnamed;

/**
 * Declares no members and serves only as a shared abstract supertype.
 */
public abstract class EmptyBase {
}
