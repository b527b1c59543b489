/*
 * Property reference to OffsetValues.secondsOfMinute: get and set cast the receiver and delegate
 * to its Integer accessors. DurationSpecs wraps INSTANCE for its seconds spec.
 */
package unnamed;

public final class SecondsField extends ContainerPropertyReference {
    public static final SecondsField INSTANCE = new SecondsField();

    public SecondsField() {
        super(OffsetValues.class, "secondsOfMinute", "getSecondsOfMinute()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((OffsetValues) receiver).getSecondsOfMinute();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((OffsetValues) receiver).setSecondsOfMinute((Integer) value);
    }
}
