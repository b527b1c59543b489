package unnamed;

/**
 * The data ResourceReader.read reads; written from it with no members, as no file calls any.
 */
public interface ResourceData {
}
