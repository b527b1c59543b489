/*
 * Value implementation with two shared constants, one built from true and one from false.
 */
package unnamed;

public final class BooleanValue implements Value {
    public static final BooleanValue TRUE_VALUE = new BooleanValue(true);
    public static final BooleanValue FALSE_VALUE = new BooleanValue(false);

    public BooleanValue(boolean value) {
    }
}
