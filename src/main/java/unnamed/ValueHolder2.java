/*
 * Wraps one final int; the static getValue reads it from a given instance.
 */
package unnamed;

public final class ValueHolder2 {
    public final int value;

    public ValueHolder2(int value) {
        this.value = value;
    }

    public static int getValue(ValueHolder2 instance) {
        return instance.value;
    }
}
