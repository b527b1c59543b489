/*
 * Three shared named constants whose toString returns their name. equals is not overridden, so
 * instances compare by identity and only the constants themselves match.
 */
package unnamed;

public final class OutputPrefix {
    public static final OutputPrefix CRUNCHY;
    public static final OutputPrefix NO_PREFIX;
    public static final OutputPrefix TINK;
    public final String name;

    static {
        TINK = new OutputPrefix("TINK");
        CRUNCHY = new OutputPrefix("CRUNCHY");
        NO_PREFIX = new OutputPrefix("NO_PREFIX");
    }

    public OutputPrefix(String name) {
        super();
        this.name = name;
    }

    @Override  // java.lang.Object
    public final String toString() {
        return this.name;
    }
}
