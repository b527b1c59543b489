/*
 * Performs atomic compare-and-set and plain stores on TaskQueue and WaiterNode fields through
 * sun.misc.Unsafe, using field offsets resolved once in the static initializer. The exchange
 * methods loop on compare-and-set until they swap in a new list head, and return the head they
 * replaced.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * {@link IntrinsicsBase} based upon the {@code sun.misc.Unsafe} API.
 */
public final class UnsafeIntrinsics extends IntrinsicsBase {
  public static Unsafe UNSAFE;
  public static long waiterHeadOffset;
  public static long listenerHeadOffset;
  public static long valueOffset;
  public static long waiterThreadOffset;
  public static long waiterNextOffset;

  static {
    // If Unsafe cannot be obtained either way, break init skips the offset lookups and the failure
    // goes to ExceptionHelper.fail.
    init: {
      Unsafe unsafe;
      try {
        unsafe = Unsafe.getUnsafe();
      } catch (SecurityException tryReflection) {
        try {
          unsafe =
              (Unsafe) AccessController.doPrivileged(
                  new UnsafeAccessAction()
              );
        } catch (PrivilegedActionException e) {
          ExceptionHelper.fail("Could not initialize intrinsics", e.getCause());
          break init;
        }
      }
      try {
        // In TaskQueue, field c is the waiter head, b the listener head and a the value; in
        // WaiterNode, a is the thread and b is the next link.
        waiterHeadOffset = unsafe.objectFieldOffset(TaskQueue.class.getDeclaredField("c"));
        listenerHeadOffset = unsafe.objectFieldOffset(TaskQueue.class.getDeclaredField("b"));
        valueOffset = unsafe.objectFieldOffset(TaskQueue.class.getDeclaredField("a"));
        waiterThreadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
        waiterNextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
        // UNSAFE is assigned only after all five offsets resolve, so a missing field leaves it
        // null.
        UNSAFE = unsafe;
      } catch (NoSuchFieldException e) {
        ErrorReporter.report(e);
      }
    }
  }

  /**
   * The marker argument is ignored.
   */
  public UnsafeIntrinsics(AccessMarker marker) {
    super(null);
  }

  @Override
  public final ExecutorTask exchangeListeners(TaskQueue task, ExecutorTask executorTask) {
    ExecutorTask release;
    do {
      // Returns early, without writing, when the head already equals the new value; otherwise it
      // retries until the swap succeeds against the head just read.
      release = task.b;
      if (executorTask == release) {
        return release;
      }
    } while (!compareAndSetListeners(task, release, executorTask));

    return release;
  }

  @Override
  public final WaiterNode exchangeWaiters(TaskQueue task, WaiterNode waiterNode) {
    WaiterNode release;
    do {
      release = task.c;
      if (waiterNode == release) {
        return release;
      }
    } while (!compareAndSetWaiters(task, release, waiterNode));

    return release;
  }

  @Override
  public final void setNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
    // Plain putObject store with no compare step.
    UNSAFE.putObject(waiterNode, waiterNextOffset, waiterNode2);
  }

  @Override
  public final void setThread(WaiterNode waiterNode, Thread thread) {
    UNSAFE.putObject(waiterNode, waiterThreadOffset, thread);
  }

  @Override
  public final boolean compareAndSetListeners(TaskQueue task, ExecutorTask execTask, ExecutorTask execTask2) {
    return CasUtils.compareAndSwap(UNSAFE, task, listenerHeadOffset,
            execTask, execTask2);
  }

  @Override
  public final boolean compareAndSetValue(TaskQueue task, Object obj, Object obj2) {
    return CasUtils.compareAndSwap(UNSAFE, task, valueOffset,
            obj, obj2);
  }

  @Override
  public final boolean compareAndSetWaiters(TaskQueue task, WaiterNode waiterNode, WaiterNode waiterNode2) {
    return CasUtils.compareAndSwap(UNSAFE, task, waiterHeadOffset,
            waiterNode, waiterNode2);
  }
}
