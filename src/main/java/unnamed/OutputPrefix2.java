package unnamed;

/**
 * Provides three shared named constants whose toString is their id; since equals is not
 * overridden, two instances are equal only when they are the same object.
 */
public final class OutputPrefix2 {
    public static final OutputPrefix2 TINK = new OutputPrefix2("TINK");
    public static final OutputPrefix2 CRUNCHY = new OutputPrefix2("CRUNCHY");
    public static final OutputPrefix2 NO_PREFIX = new OutputPrefix2("NO_PREFIX");

    public final String id;

    public OutputPrefix2(String id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        return id;
    }
}
