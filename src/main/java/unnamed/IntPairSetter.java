/*
 * Consumer that calls setValues with its two stored ints on each EventListener3 it receives; any
 * other object causes a ClassCastException.
 */
package unnamed;

public final class IntPairSetter implements ValueConsumer2 {
    public final int primary;
    public final int secondary;

    public IntPairSetter(int i, int i2) {
        this.primary = i;
        this.secondary = i2;
    }

    @Override
    public final void accept(Object obj) {
        int i = BuildConstants.VALUE;
        ((EventListener3) obj).setValues(this.primary, this.secondary);
    }
}
