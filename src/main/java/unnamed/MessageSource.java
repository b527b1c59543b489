package unnamed;

/**
 * A type CopyableSpec extends; written from it with no members, as no file calls any.
 */
public interface MessageSource {
}
