/*
 * Static maximum and minimum helpers over comparables, floats and ints.
 */
package unnamed;

public abstract class NumberComparisons extends Comparators {
   public static Comparable maxOf(Comparable first, Comparable second) {
      // getClass serves as a null check, throwing NullPointerException before compareTo runs.
      first.getClass();
      second.getClass();
      // On a tie the first argument wins, since compareTo returning 0 satisfies the test.
      return first.compareTo(second) >= 0 ? first : second;
   }

   public static float maxOf(float value, float... others) {
      // An empty others array skips the loop and returns value unchanged; maxOf(1f, 3f, 2f) gives
      // 3f, and a NaN anywhere yields NaN through Math.max.
      others.getClass();
      float[] values = others;
      int count = others.length;

      for(int i = 0; i < count; ++i) {
         value = Math.max(value, values[i]);
      }

      return value;
   }

   public static int maxOf(int value, int... others) {
      others.getClass();
      int[] values = others;
      int count = others.length;

      for(int i = 0; i < count; ++i) {
         value = Math.max(value, values[i]);
      }

      return value;
   }

   public static float minOf(float value, float... others) {
      others.getClass();
      float[] values = others;
      int count = others.length;

      for(int i = 0; i < count; ++i) {
         value = Math.min(value, values[i]);
      }

      return value;
   }
}
