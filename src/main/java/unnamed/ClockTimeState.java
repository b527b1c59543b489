/*
 * Interface for a time holder with nullable hour, minute, second, millis and offset values plus a
 * time span. Its nested helper converts between a holder and a DecimalFraction.
 */
package unnamed;

public interface ClockTimeState {
    abstract class TimeValueHelper {
        /**
         * Builds a DecimalFraction from the int value of getMillis, with 9 as the second argument.
         * A null millis gives null.
         */
        public static DecimalFraction toTimeValue(ClockTimeState clockTimeState) {
            ClockTimeState io = clockTimeState;

            Number number = io.getMillis();
            DecimalFraction o = null;
            if (number != null) {
                int value = number.intValue();
                o = new DecimalFraction(value, 9);
            }
            return (DecimalFraction) o;
        }


        /**
         * Takes the fraction's scaleTo(9) result and stores it through setSecond. A null fraction
         * stores null.
         */
        public static void applyTimeValue(ClockTimeState clockTimeState, DecimalFraction scalaTime) {
            ClockTimeState io = clockTimeState;

            DecimalFraction o = scalaTime;
            Integer second = o != null ? Integer.valueOf(o.scaleTo(9)) : null;
            io.setSecond(second);
        }
    }

    public Integer getHour();
    public void setHour(Integer i);
    public Integer getMinute();
    public void setMinute(Integer i);
    public void setOffset(Integer i);
    public Integer getMillis();
    public void setMillis(Integer i);
    public void setSecond(Integer i);
    public DecimalFraction getOffset();
    public Integer getSecond();
    public void setTimeValue(DecimalFraction scalaTime);


    public void setTimeSpan(TimeSpan scalaTimeSpan);
    public TimeSpan getTimeSpan();
    public Integer getTimeSpanStart();
}
