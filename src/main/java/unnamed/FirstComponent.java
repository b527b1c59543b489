package unnamed;

/**
 * The first component of a ComponentPair; written from it with no members, as no file calls any.
 */
public interface FirstComponent {
}
