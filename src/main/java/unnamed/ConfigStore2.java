/*
 * Shares one string value across threads through a volatile static field that starts empty; the
 * instance accessors only read and write that field.
 */
package unnamed;

public final class ConfigStore2 {
    public static final int LIMIT = 8;
    public static final ConfigStore2 INSTANCE = new ConfigStore2();
    public static volatile String currentValue = "";

    public final String getCurrentValue() {
        return currentValue;
    }

    public final void setCurrentValue(String value) {
        currentValue = value;
    }
}
