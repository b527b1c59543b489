/*
 * Defines three shared field specs over OffsetValues: total hours in 0..18, and minutes and
 * seconds in 0..59. Each spec reads its value through a property-reference FieldAccessor.
 * ZERO_CHECKER is built first in the static block so all three specs share one instance; the
 * getters just return the statics.
 */
package unnamed;

public final class DurationSpecs {
    public static final OffsetFieldSpec HOURS;
    public static final DurationSpecs INSTANCE = new DurationSpecs();
    public static final OffsetFieldSpec SECONDS;
    public static final OffsetFieldSpec MINUTES;
    public static final ZeroChecker ZERO_CHECKER;

    static {
        ZeroChecker zeroChecker = new ZeroChecker();
        ZERO_CHECKER = zeroChecker;
        HOURS = new OffsetFieldSpec(new FieldAccessor(TotalHoursField.INSTANCE), 0, 18, null, 0, zeroChecker, 8, null);
        MINUTES = new OffsetFieldSpec(new FieldAccessor(MinutesField.INSTANCE), 0, 59, null, 0, zeroChecker, 8, null);
        SECONDS = new OffsetFieldSpec(new FieldAccessor(SecondsField.INSTANCE), 0, 59, null, 0, zeroChecker, 8, null);
    }

    public final OffsetFieldSpec getHOURS() {
        return HOURS;
    }

    public final OffsetFieldSpec getMINUTES() {
        return MINUTES;
    }

    public final OffsetFieldSpec getSECONDS() {
        return SECONDS;
    }
}
