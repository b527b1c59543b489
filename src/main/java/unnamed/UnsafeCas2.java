package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas2 {

  /**
   * Compare-and-swaps an object field, retrying while the field still holds the expected value.
   *
   * @param unsafe The unsafe instance.
   * @param instance The instance to CAS.
   * @param fieldOffset The field offset of the field to CAS.
   * @param expect The expected value.
   * @param update The new value.
   * @return whether the field was updated.
   */
  public static boolean compareAndSetField(
      Unsafe unsafe, Object instance, long fieldOffset, Object expect, Object update) {
    // Retries only when the swap failed while the field still holds expect, compared by reference.
    // If the field holds any other object, returns false.
    while (true) {
      if (unsafe.compareAndSwapObject(instance, fieldOffset, expect, update)) {
        return true;
      }
      if (unsafe.getObject(instance, fieldOffset) != expect) {
        return false;
      }
    }
  }
}
