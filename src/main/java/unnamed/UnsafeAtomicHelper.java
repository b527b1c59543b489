/*
 * Makes the atomic updates that BaseTask2 and its Waiter nodes need by writing their fields
 * through sun.misc.Unsafe at offsets found once in the static block. A task's value, waiters and
 * listeners fields change by compare-and-set. A waiter's thread and next fields change by plain
 * stores. casListeners and casWaiters build an exchange from repeated compare-and-set.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelperBase {
    /**
     * The five offsets and unsafe are set once in the static block.
     */
    public static final long waitersOffset;
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long threadOffset;
    public static final long nextOffset;
    public static final Unsafe unsafe;

    public UnsafeAtomicHelper(ConstructorTag unsafeAtomicHelper) {
        super(null);
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        // putObject is an ordinary, non-volatile store.
        unsafe.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void setThread(Waiter waiter, Thread newValue) {
        unsafe.putObject(waiter, threadOffset, newValue);
    }

    @Override
    public final boolean casValue(BaseTask2 future, Object expect, Object update) {
        return UnsafeCas.compareAndSetObject(unsafe, future, valueOffset, expect, update);
    }

    @Override
    public final boolean casNext(BaseTask2 future, Waiter curWaiter, Waiter nextWaiter) {
        // This compares and sets the task's field at waitersOffset, which casWaiters uses.
        return UnsafeCas.compareAndSetObject(unsafe, future, waitersOffset, curWaiter, nextWaiter);
    }

    // Swaps in the given listeners and returns the previous ones
    @Override
    public final EmptyTaskHolder casListeners(BaseTask2 future, EmptyTaskHolder update) {
        EmptyTaskHolder current;
        // The loop retries until the swap succeeds or the field already holds update, and it
        // returns the value read last. If listeners is A and update is B, it returns A. If another
        // thread changes A to C first, the CAS fails, and the loop rereads C and swaps C for B.
        while (true) {
            current = BaseTask2.getListeners(future);
            if (update == current) {
                return current;
            }
            if (UnsafeCas.compareAndSetObject(unsafe, future, listenersOffset, current, update)) {
                break;
            }
        }
        return current;
    }

    // Swaps in the given waiters and returns the previous ones
    @Override
    public final Waiter casWaiters(BaseTask2 future, Waiter update) {
        Waiter oldValue;
        do {
            oldValue = BaseTask2.getWaiters(future);
        } while (update != oldValue && !casNext(future, oldValue, update));
        return oldValue;
    }

    static {
        Unsafe instance;
        try {
            // getUnsafe throws SecurityException for application callers, so the fallback scans
            // Unsafe's declared fields for one holding an instance.
            instance = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                instance = (Unsafe) AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {
                    @Override
                    public Unsafe run() throws IllegalAccessException {
                        Field[] fields = Unsafe.class.getDeclaredFields();
                        for (Field f : fields) {
                            f.setAccessible(true);
                            Object x = f.get(null);
                            if (Unsafe.class.isInstance(x)) {
                                return (Unsafe) Unsafe.class.cast(x);
                            }
                        }
                        // NoSuchFieldError is an Error, so doPrivileged does not wrap it and it
                        // escapes the static block as is.
                        throw new NoSuchFieldError("the Unsafe");
                    }
                });
            } catch (PrivilegedActionException e2) {
                throw InitErrors.create("Could not initialize intrinsics", e2.getCause());
            }
        }
        try {
            waitersOffset = instance.objectFieldOffset(BaseTask2.class.getDeclaredField(""));
            listenersOffset = instance.objectFieldOffset(BaseTask2.class.getDeclaredField(""));
            valueOffset = instance.objectFieldOffset(BaseTask2.class.getDeclaredField(""));
            threadOffset = instance.objectFieldOffset(Waiter.class.getDeclaredField(""));
            nextOffset = instance.objectFieldOffset(Waiter.class.getDeclaredField(""));
            unsafe = instance;
        } catch (RuntimeException e3) {
            // Unchecked exceptions pass through unchanged. A missing field is wrapped by
            // Exceptions.wrap.
            throw e3;
        } catch (NoSuchFieldException e4) {
            throw Exceptions.wrap(e4);
        }
    }
}
