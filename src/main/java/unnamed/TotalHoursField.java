/*
 * Property reference to OffsetValues.totalHoursAbs: get and set cast the receiver and delegate to
 * its Integer accessors. DurationSpecs wraps INSTANCE for its hours spec, limited to 0..18.
 */
package unnamed;

public final class TotalHoursField extends ContainerPropertyReference {
    public static final TotalHoursField INSTANCE = new TotalHoursField();

    public TotalHoursField() {
        super(OffsetValues.class, "totalHoursAbs", "getTotalHoursAbs()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((OffsetValues) receiver).getTotalHoursAbs();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((OffsetValues) receiver).setTotalHoursAbs((Integer) value);
    }
}
