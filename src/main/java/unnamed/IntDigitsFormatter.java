/*
 * Stores a formatter function, a digit range and a digits list. The constructor rejects the range
 * unless minDigits is in 1..9 and maxDigits is in minDigits..9.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IntDigitsFormatter implements ConfigProvider2 {
   public final int minDigits;
   public final int maxDigits;
   public final List digits;
   public final Function1 formatter;

   public IntDigitsFormatter(Function1 formatter, int minDigits, int maxDigits, List digits) {
      this.formatter = formatter;
      this.minDigits = minDigits;
      this.maxDigits = maxDigits;
      this.digits = digits;
      // The fields are assigned before the checks, but a failed check aborts construction. For
      // example, minDigits 3 with maxDigits 2 passes the first check and then fails the second
      // with the message "not in range 3..9".
      if (1 > minDigits || minDigits >= 10) {
         ArgumentErrors.rangeError("The minimum number of digits (", minDigits, ") is not in range 1..9");
         throw null;
      }

      if (minDigits > maxDigits || maxDigits >= 10) {
         String message = "The maximum number of digits (" + maxDigits + ") is not in range " + minDigits + "..9";
         throw new IllegalArgumentException(message);
      }
   }
}
