/*
 * Accepts an int when StatusCode.forNumber maps it to a non-null value; one shared instance is
 * exposed as INSTANCE.
 */
package unnamed;

public final class ValidityChecker implements ValueChecker {
    public static final ValueChecker INSTANCE = new ValidityChecker();

    @Override
    public final boolean isValid(int i) {
        return StatusCode.forNumber(i) != null;
    }
}
