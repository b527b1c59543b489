/*
 * Static helpers for longs: checked narrowing to int, a hash that mixes both halves, minimum and
 * maximum over non-empty arrays, concatenation, and a radix parser that returns null instead of
 * throwing on malformed or overflowing text. The parser reads characters through the AsciiDigits
 * table.
 */
package unnamed;

import java.util.Arrays;

public abstract class LongArrays {
   public static int checkedLongToInt(long value) {
      int result = (int)value;
      // The value is kept only if the cast gives back the same long. 3000000000L narrows to a
      // different int and fails.
      Guards.checkArgumentFormat((long)result == value, "the total number of elements (%s) in the arrays must fit in an int", value);
      return result;
   }

   public static int longHashCode(long value) {
      // XORs the high 32 bits into the low 32 before truncating, so both halves affect the hash.
      return (int)(value ^ value >>> 32);
   }

   public static long maxLong(long... array) {
      // An empty array fails this guard because there is no first element to start from.
      Guards.checkArgument(array.length > 0);

      long max = array[0];
      for(int i = 1; i < array.length; ++i) {
         long next = array[i];
         if (next > max) {
            max = next;
         }
      }

      return max;
   }

   public static long[] concatLongArrays(long[]... arrays) {
      // Lengths are summed as a long, so an oversized total reaches checkedLongToInt instead of
      // wrapping.
      long length = 0L;

      for(long[] array : arrays) {
         length += (long)array.length;
      }

      long[] result = new long[checkedLongToInt(length)];
      int pos = 0;

      for(long[] array : arrays) {
         System.arraycopy(array, 0, result, pos, array.length);
         pos += array.length;
      }

      return result;
   }

   public static long minLong(long... array) {
      Guards.checkArgument(array.length > 0);

      long min = array[0];
      for(int i = 1; i < array.length; ++i) {
         long next = array[i];
         if (next < min) {
            min = next;
         }
      }

      return min;
   }

   public static Long parseLong(String string, int radix) {
      Guards.checkNotNull(string);
      if (string.isEmpty()) {
         return null;
      } else if (radix >= 2 && radix <= 36) {
         // Only a leading minus is accepted. A leading plus has digit value -1 and gives null.
         boolean negative = string.charAt(0) == '-';
         int index = negative ? 1 : 0;
         if (index == string.length()) {
            return null;
         } else {
            int position = index + 1;
            int digit = AsciiDigits.digitValue(string.charAt(index));
            if (digit >= 0 && digit < radix) {
               // Accumulates negatively so that Long.MIN_VALUE can be parsed.
               long value = (long)(-digit);
               // Below this limit, multiplying by radix would overflow, so each loop step checks
               // it before multiplying.
               long limit = Long.MIN_VALUE / (long)radix;

               while(position < string.length()) {
                  digit = AsciiDigits.digitValue(string.charAt(position));
                  ++position;
                  if (digit < 0 || digit >= radix || value < limit) {
                     return null;
                  }

                  value *= (long)radix;
                  if (value < (long)digit + Long.MIN_VALUE) {
                     return null;
                  }

                  value -= (long)digit;
               }

               // A nonzero index means a minus was read. For "-12" in radix 10, value goes -1,
               // -10, -12 and is returned as is.
               if (index != 0) {
                  return value;
               }

               // Positive "9223372036854775808" accumulates to exactly Long.MIN_VALUE, whose
               // negation does not fit, so it gives null.
               if (value == Long.MIN_VALUE) {
                  return null;
               }

               return -value;
            } else {
               return null;
            }
         }
      } else {
         Failures.illegalArgument("radix must be between MIN_RADIX and MAX_RADIX but was ", radix);
         return null;
      }
   }

   public abstract static class AsciiDigits {
      /**
       * Indexed by char code below 128. Codes 48-57 ('0'-'9') hold 0-9, codes 65-90 and 97-122
       * (letters of either case) hold 10-35, and every other code holds -1.
       */
      public static final byte[] DIGITS = new byte[128];

      static {
         Arrays.fill(DIGITS, (byte)-1);

         int i;
         for(i = 0; i <= 9; ++i) {
            DIGITS[i + 48] = (byte)i;
         }

         for(i = 0; i <= 25; ++i) {
            DIGITS[i + 65] = (byte)(i + 10);
            DIGITS[i + 97] = (byte)(i + 10);
         }

      }

      public static int digitValue(char ch) {
         return ch < 128 ? DIGITS[ch] : -1;
      }
   }
}
