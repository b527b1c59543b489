/*
 * Combines two strings by ignoring the first one and returning the replacement.
 */
package unnamed;

public final class ReplaceWithSecond extends PairFormatter {
    @Override
    public final String combine(final String source, final String replacement) {
        return replacement;
    }
}
