/*
 * Reads day-of-month and day-of-week from the instant's millisecond value through its chronology;
 * toString returns the base instant's text unchanged.
 */
package unnamed;

public abstract class AbstractDateValue extends BaseInstant implements InstantProvider {
	public int getDayOfMonth() {
		return getChronology().dayOfMonth().get(getMillis());
	}

	public int getDayOfWeek() {
		return getChronology().dayOfWeek().get(getMillis());
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
