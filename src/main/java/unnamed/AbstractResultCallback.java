package unnamed;

/**
 * Declares no members, so subclasses supply the whole ContentProvider contract.
 */
public abstract class AbstractResultCallback implements ContentProvider {
}
