/*
 * Accepts an int exactly when AdFormat.forNumber maps it to a non-null value.
 */
package unnamed;

public final class KnownCodeChecker implements ValueChecker {
    public static final ValueChecker INSTANCE = new KnownCodeChecker();

    @Override
    public boolean isValid(int value) {
        return AdFormat.forNumber(value) != null;
    }
}
