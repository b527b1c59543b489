/*
 * Three named constants, TINK, CRUNCHY and NO_PREFIX, compared by identity since no equals is
 * defined, with toString giving the name.
 */
package unnamed;

public final class OutputPrefixType2 {
    public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");
    public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY");
    public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
    public final String name;

    public OutputPrefixType2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
