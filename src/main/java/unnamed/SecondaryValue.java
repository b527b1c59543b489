package unnamed;

/**
 * The second value a PairHolder holds; written from it with no members, as no file calls any.
 */
public interface SecondaryValue {
}
