/*
 * Supports chained comparisons: EQUAL compares each pair it is given and moves to LESS or GREATER
 * by sign, while those two ordered results ignore every later pair and return themselves. So the
 * first unequal pair settles the result. For example, EQUAL.compareInts(3, 3) stays EQUAL, then
 * compareInts(1, 2) gives LESS, then compareInts(9, 0) still gives LESS, and value() returns -1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {
   public static final ComparisonResult EQUAL = new ComparisonResult((ComparisonResult$Marker)null) {
      @Override
      public ComparisonResult compareInts(int left, int right) {
         left = Integer.compare(left, right);
         return this.fromSign(left);
      }

      @Override
      public ComparisonResult compareLongs(long left, long right) {
         int sign = Long.compare(left, right);
         return this.fromSign(sign);
      }

      @Override
      public ComparisonResult compareWith(Object left, Object right, Comparator comparator) {
         int sign = comparator.compare(left, right);
         return this.fromSign(sign);
      }

      @Override
      public ComparisonResult compareBooleans(boolean left, boolean right) {
         int sign = Boolean.compare(left, right);
         return this.fromSign(sign);
      }

      @Override
      public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
         // The arguments are swapped, so true ranks before false; with left true and right false,
         // Boolean.compare(false, true) is negative and the result is LESS.
         int sign = Boolean.compare(right, left);
         return this.fromSign(sign);
      }

      @Override
      public int value() {
         // Zero marks that every pair compared so far was equal.
         return 0;
      }

      // Maps any negative sign to LESS and any positive sign to GREATER, not only -1 and 1, so
      // comparators returning larger magnitudes work too.
      public ComparisonResult fromSign(int sign) {
         if (sign < 0) {
            return ComparisonResult.less();
         } else {
            return (ComparisonResult)(sign > 0 ? ComparisonResult.greater() : ComparisonResult.equal());
         }
      }
   };
   public static final ComparisonResult GREATER;
   public static final ComparisonResult LESS;

   static {
      // The ordered results carry -1 and 1 as their values.
      LESS = new Ordered(-1);
      GREATER = new Ordered(1);
   }

   public ComparisonResult(ComparisonResult$Marker marker) {
      this();
   }

   public static ComparisonResult less() {
      return LESS;
   }

   public static ComparisonResult greater() {
      return GREATER;
   }

   public static ComparisonResult equal() {
      return EQUAL;
   }

   /**
    * Returns the same EQUAL instance as equal(), the usual starting point for a chain.
    */
   public static ComparisonResult zero() {
      return EQUAL;
   }

   public ComparisonResult() {
   }

   public abstract ComparisonResult compareInts(int left, int right);

   public abstract ComparisonResult compareLongs(long left, long right);

   public abstract ComparisonResult compareWith(Object left, Object right, Comparator comparator);

   public abstract ComparisonResult compareBooleans(boolean left, boolean right);

   public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

   public abstract int value();

   public static final class Ordered extends ComparisonResult {
      public final int value;

      public Ordered(int value) {
         super((ComparisonResult$Marker)null);
         this.value = value;
      }

      /**
       * Once the order is decided, later pairs are not even compared, so their comparators or
       * values are never touched.
       */
      @Override
      public ComparisonResult compareInts(int left, int right) {
         return this;
      }

      @Override
      public ComparisonResult compareLongs(long left, long right) {
         return this;
      }

      @Override
      public ComparisonResult compareWith(Object left, Object right, Comparator comparator) {
         return this;
      }

      @Override
      public ComparisonResult compareBooleans(boolean left, boolean right) {
         return this;
      }

      @Override
      public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
         return this;
      }

      @Override
      public int value() {
         return this.value;
      }
   }
}
