package unnamed;

/**
 * The content ResourceReader.openContent opens; written from it with no members, as no file calls any.
 */
public interface ResourceContent {
}
