/*
 * Sign check for OffsetValues. isNegative hands out one FieldAccessor over NegativeField, and test
 * passes when hours, minutes and seconds are all zero; the sign flag is ignored.
 */
package unnamed;

public final class ZeroChecker implements SignCheck {
    public final FieldAccessor negativeField = new FieldAccessor(NegativeField.INSTANCE);

    @Override
    public FieldAccessor isNegative() {
        return this.negativeField;
    }

    @Override
    public boolean test(Object value) {
        return isZero((OffsetValues) value);
    }

    // Missing components count as zero.
    public boolean isZero(OffsetValues source) {
        source.getClass();
        Integer hours = source.getTotalHoursAbs();
        // The checks stop at the first nonzero part. For example, hours null, minutes 0 and
        // seconds 5 return false.
        if ((hours != null ? hours.intValue() : 0) == 0) {
            Integer minutes = source.getMinutesOfHour();
            if ((minutes != null ? minutes.intValue() : 0) == 0) {
                Integer seconds = source.getSecondsOfMinute();
                if ((seconds != null ? seconds.intValue() : 0) == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
