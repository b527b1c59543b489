/*
 * Always throws IllegalArgumentException; the message joins the given prefix, the year and the
 * range object.
 */
package unnamed;

public final class YearRangeCheckKt {
    public static void throwOutOfYearRange(String str1, int year, Object obj) {
        throw new IllegalArgumentException(str1 + year + ") is out of the years range of " + obj + '.');
    }
}
