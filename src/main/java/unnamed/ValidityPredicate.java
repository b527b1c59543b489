/*
 * Accepts an integer only when CodedValue.forNumber maps it to a non-null value. One shared
 * instance is exposed as a ValueChecker.
 */
package unnamed;

public final class ValidityPredicate implements ValueChecker {
    public static final ValueChecker instance = new ValidityPredicate();

    @Override
    public final boolean isValid(int i) {
        return CodedValue.forNumber(i) != null;
    }
}
