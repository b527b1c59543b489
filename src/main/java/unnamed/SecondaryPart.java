package unnamed;

/**
 * The second part of a Holder2; written from Holder2 with no members, as no file calls any.
 */
public interface SecondaryPart {
}
