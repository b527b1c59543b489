/*
 * Enum of two blocked reasons, each carrying a wire number; forNumber maps a number back to its
 * constant, and toString prints the number rather than the name.
 */
package unnamed;

public enum BlockedReason implements EnumValue {
    BLOCKED_REASON_UNKNOWN(1),
    BLOCKED_REASON_BACKGROUND(2);

    private static final EnumValueMap VALUE_MAP = new BlockedReasonValueMap();
    private final int number;

    BlockedReason(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    /**
     * Returns null for any number other than 1 or 2, so forNumber(3) is null.
     */
    public static BlockedReason forNumber(int i) {
        if (i == 1) {
            return BLOCKED_REASON_UNKNOWN;
        }
        if (i != 2) {
            return null;
        }
        return BLOCKED_REASON_BACKGROUND;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.number);
    }
}
