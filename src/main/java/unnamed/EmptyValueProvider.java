/*
 * Stateless ValueSource with one shared instance; getValue always returns the constant string that
 * the static initializer assigns to VALUE.
 */
package unnamed;

public final class EmptyValueProvider implements ValueSource {
    public static final EmptyValueProvider INSTANCE = new EmptyValueProvider();
    public static final String VALUE;

    static {
        VALUE = "";
    }

    @Override
    public String getValue() {
        return VALUE;
    }
}
