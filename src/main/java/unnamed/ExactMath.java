/*
 * Overflow-checked long arithmetic; both methods throw ArithmeticException through Math when the
 * result overflows.
 */
package unnamed;

public abstract class ExactMath {

  public static final long addExact(long left, long right) {
    return Math.addExact(left, right);
  }

  public static final long multiplyExact(long left, long right) {
    return Math.multiplyExact(left, right);
  }
}
