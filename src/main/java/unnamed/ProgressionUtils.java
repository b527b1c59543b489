/*
 * Finds the last value of an arithmetic progression that reaches end without passing it, for int
 * and long, using modular differences.
 */
package unnamed;

public abstract class ProgressionUtils {
   /**
    * Step 3 from 0 to 10: differenceModInt(10,0,3) = 1, so 10-1 = 9. From 1 to 10: 0, so 10.
    */
   public static final int getProgressionLastElementInt(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            return end - differenceModInt(end, start, step);
         }
      } else {
         if (step < 0) {
            // Step -3 from 10 to 0: differenceModInt(10,0,3) = 1, giving 0+1 = 1, the last of
            // 10,7,4,1.
            if (start > end) {
               return end + differenceModInt(start, end, -step);
            }
         } else {
            // A zero step goes to fail; 0 is returned only if that call returns.
            Preconditions6.fail("Step is zero.");
            return 0;
         }
      }

      // Reached when the range is empty, as with a positive step and start >= end; end is returned
      // unchanged.
      return end;
   }

   public static final long getProgressionLastElementLong(long start, long end, long step) {
      boolean positiveStep = true;
      if (step <= 0L) {
         positiveStep = false;
      }

      if (positiveStep) {
         if (start < end) {
            return end - differenceModLong(end, start, step);
         }
      } else {
         if (step < 0L) {
            if (start > end) {
               return end + differenceModLong(start, end, -step);
            }
         } else {
            Preconditions6.fail("Step is zero.");
            return 0L;
         }
      }

      return end;
   }

   /**
    * Both inner results lie in [0, mod), so their difference cannot overflow before the outer mod.
    */
   public static final int differenceModInt(int a, int b, int mod) {
      return positiveMod(positiveMod(a, mod) - positiveMod(b, mod), mod);
   }

   public static final long differenceModLong(long a, long b, long mod) {
      return positiveModLong(positiveModLong(a, mod) - positiveModLong(b, mod), mod);
   }

   /**
    * Java's % keeps the dividend's sign, so -7 % 3 = -1, and adding mod gives 2.
    */
   public static final int positiveMod(int value, int mod) {
      int remainder = value % mod;
      int result = remainder;
      if (remainder < 0) {
         result = remainder + mod;
      }

      return result;
   }

   public static final long positiveModLong(long value, long mod) {
      long remainder = value % mod;
      long result = remainder;
      if (remainder < 0L) {
         result = remainder + mod;
      }

      return result;
   }
}
