/*
 * Property reference to OffsetValues.minutesOfHour: get and set cast the receiver and delegate to
 * its Integer accessors. DurationSpecs wraps INSTANCE for its minutes spec.
 */
package unnamed;

public final class MinutesField extends ContainerPropertyReference {
    public static final MinutesField INSTANCE = new MinutesField();

    public MinutesField() {
        super(OffsetValues.class, "minutesOfHour", "getMinutesOfHour()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((OffsetValues) receiver).getMinutesOfHour();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((OffsetValues) receiver).setMinutesOfHour((Integer) value);
    }
}
