package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
  /**
   * Returns true after a successful swap, and false as soon as the field is seen holding anything
   * other than oldValue.
   */
  public static boolean compareAndSetObject(Unsafe unsafe, Object object, long offset, Object oldValue, Object newValue) {
    while (true) {
      if (unsafe.compareAndSwapObject(object, offset, oldValue, newValue)) {
        return true;
      }
      // retry only while the field still holds the expected value
      if (unsafe.getObject(object, offset) != oldValue) {
        return false;
      }
    }
  }
}
