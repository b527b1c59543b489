/*
 * Base for a named integer code; toString shows name "OK" with code 26 as "OK(0x001a)".
 */
package unnamed;

public abstract class NamedCode {
    public final int code;
    public final String name;

    public NamedCode(String name, int code, ConfigHolder2 configHolder2) {
        this.name = name;
        this.code = code;
    }

    @Override
    public final String toString() {
        return String.format("%s(0x%04x)", this.name, Integer.valueOf(this.code));
    }
}
