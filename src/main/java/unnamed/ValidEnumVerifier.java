/*
 * Accepts an int exactly when EnumLookup.forNumber maps it to a non-null value.
 */
package unnamed;

public final class ValidEnumVerifier implements ValueChecker {
    public static final ValueChecker INSTANCE = new ValidEnumVerifier();

    @Override
    public final boolean isValid(int value) {
        return EnumLookup.forNumber(value) != null;
    }
}
