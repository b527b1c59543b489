/*
 * Property reference to OffsetValues.isNegative: get and set cast the receiver and delegate to its
 * Boolean accessors. ZeroChecker exposes it through a FieldAccessor.
 */
package unnamed;

public final class NegativeField extends ContainerPropertyReference {
    public static final NegativeField INSTANCE = new NegativeField();

    public NegativeField() {
        super(OffsetValues.class, "isNegative", "isNegative()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((OffsetValues) receiver).isNegative();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((OffsetValues) receiver).setNegative((Boolean) value);
    }
}
