package unnamed;

/**
 * The shared instance CompareOrderingHolder creates; written from it with no members, as no file calls any.
 */
public final class CompareOrdering {
}
