/*
 * Holds a formatting function and a minimum digit count, and validates the count when constructed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PaddedIntFormatter implements ConfigProvider2 {
    public final Function1 formatter;
    public final int minDigits;

    public PaddedIntFormatter(Function1 formatterFunction, int minimumDigits) {
        formatterFunction.getClass();
        this.formatter = formatterFunction;
        this.minDigits = minimumDigits;
        // The accepted range is 0 to 9. For example, -1 is reported as negative and 10 as
        // exceeding the length of an Int, both through ArgumentChecks.fail.
        if (minimumDigits < 0) {
            ArgumentChecks.fail("The minimum number of digits (", minimumDigits, ") is negative");
            throw null;
        }
        if (minimumDigits > 9) {
            ArgumentChecks.fail("The minimum number of digits (", minimumDigits, ") exceeds the length of an Int");
            throw null;
        }
    }
}
