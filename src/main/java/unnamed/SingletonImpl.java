package unnamed;

/**
 * The shared instance SharedInstanceHolder4 creates; written from it with no members, as no file
 * calls any.
 */
public final class SingletonImpl {
}
