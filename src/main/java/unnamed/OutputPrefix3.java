/*
 * Named prefix constants whose toString returns the name given at construction, so TINK.toString()
 * returns "TINK".
 */
package unnamed;

public final class OutputPrefix3 {
    public static final OutputPrefix3 TINK = new OutputPrefix3("TINK");
    public static final OutputPrefix3 CRUNCHY = new OutputPrefix3("CRUNCHY");
    public static final OutputPrefix3 NO_PREFIX = new OutputPrefix3("NO_PREFIX");
    public final String name;

    public OutputPrefix3(String string) {
        this.name = string;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
