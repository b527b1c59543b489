/*
 * A shared checker that accepts a number only when EnumLookup.forNumber maps it to a non-null
 * value.
 */
package unnamed;

public final class Filter2 implements ValueChecker {

	public static final ValueChecker INSTANCE = new Filter2();

	@Override
	public final boolean isInRange(int value) {
		Object obj = EnumLookup.forNumber(value);
		if(obj != null) {
			return true;
		}
		return false;
	}
}
