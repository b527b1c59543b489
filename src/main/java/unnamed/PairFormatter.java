/*
 * Abstract strategy that merges two strings into one, with three shared instances exposed as
 * constants.
 */
package unnamed;

public abstract class PairFormatter {

    public static final PairFormatter STANDARD = new ReplaceWithSecond();

    public static final PairFormatter ALTERNATE = new AlternateCombiner();

    public static final PairFormatter COMPACT = new CompactCombiner();

    public abstract String combine(String first, String second);
}
