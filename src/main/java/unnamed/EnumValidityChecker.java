/*
 * Accepts a number only when ProtoDescriptors.forNumber maps it to a non-null entry.
 */
package unnamed;

public final class EnumValidityChecker implements ValueChecker {
    public static final ValueChecker INSTANCE = new EnumValidityChecker();

    @Override
    public boolean isValidValue(int number) {
        return ProtoDescriptors.forNumber(number) != null;
    }
}
