/*
 * Immutable holder of one string, which toString returns unchanged, even null.
 */
package unnamed;

public final class NamedString {
    public final String value;

    public NamedString(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
