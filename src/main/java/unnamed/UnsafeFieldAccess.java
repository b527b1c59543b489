/*
 * Atomic helper for a future's internal state, built on sun.misc.Unsafe. The static initializer
 * obtains the Unsafe instance and the field offsets in FutureState and WaiterNode once. The
 * compare-and-swap methods then update FutureState fields by offset, and the put methods write
 * WaiterNode fields directly. The get-and-set methods keep retrying a compare-and-swap until it
 * succeeds or the field already holds the new value.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFieldAccess extends AtomicHelper {
    /**
     * Assigned last in the static initializer, after every offset lookup has succeeded.
     */
    public static final Unsafe UNSAFE;
    public static final long stateOffset;
    public static final long tailOffset;
    public static final long headOffset;
    public static final long threadOffset;
    public static final long nextOffset;

    public UnsafeFieldAccess(HelperToken token) {
        super(null);
    }

    @Override
    public final boolean casWaiters(FutureState state, WaiterNode expect, WaiterNode update) {
        // Replaces the field at headOffset with update only if it still holds expect, and returns
        // whether the swap happened.
        return UnsafeSupport.compareAndSwapObject(UNSAFE, state, headOffset, expect, update);
    }

    @Override
    public final boolean casValue(FutureState state, Object expect, Object update) {
        return UnsafeSupport.compareAndSwapObject(UNSAFE, state, stateOffset, expect, update);
    }

    @Override
    public final boolean casListeners(FutureState state, ListenerNode expect, ListenerNode update) {
        return UnsafeSupport.compareAndSwapObject(UNSAFE, state, tailOffset, expect, update);
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        // Plain writes with no ordering or visibility guarantee of their own, unlike the
        // compare-and-swap methods.
        UNSAFE.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        UNSAFE.putObject(waiter, nextOffset, next);
    }

    @Override
    public final WaiterNode getAndSetWaiters(FutureState state, WaiterNode update) {
        // Reads the current waiters, stops if they already equal update, and otherwise retries
        // until no other thread changed them in between; the value read last is returned either
        // way.
        WaiterNode current;
        do {
            current = FutureState.waitersOf(state);
            if (update == current) {
                break;
            }
        } while (!casWaiters(state, current, update));
        return current;
    }

    @Override
    public final ListenerNode getAndSetListeners(FutureState state, ListenerNode update) {
        // Runs the same retry loop as getAndSetWaiters, over the field at tailOffset.
        ListenerNode current;
        do {
            current = FutureState.listenersOf(state);
            if (update == current) {
                break;
            }
        } while (!casListeners(state, current, update));
        return current;
    }

    static {
        Unsafe unsafe = null;
        try {
            // getUnsafe throws SecurityException when called from code outside the boot class
            // path, which leads to the fallback.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                // fall back to reading the Unsafe instance reflectively
                unsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                    @Override
                    public final Object run() throws IllegalAccessException {
                        // Scans Unsafe's declared fields for one holding an Unsafe instance; if
                        // none does, NoSuchFieldError ends the search.
                        for (Field field : Unsafe.class.getDeclaredFields()) {
                            field.setAccessible(true);
                            Class<Unsafe> unsafeClass = Unsafe.class;
                            Object value = field.get(null);
                            if (unsafeClass.isInstance(value)) {
                                return (Unsafe) Unsafe.class.cast(value);
                            }
                        }
                        throw new NoSuchFieldError("the Unsafe");
                    }
                });
            } catch (PrivilegedActionException e2) {
                // A failed privileged lookup is reported together with its underlying cause.
                InitFailures.fail("Could not initialize intrinsics", e2.getCause());
            }
        }
        try {
            // Each offset is computed once here and then used by every compare-and-swap and put on
            // that field.
            headOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField(""));
            tailOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField(""));
            stateOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField(""));
            threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
            nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField(""));
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e3) {
            // A missing field ends class initialization with an exception, since the helper needs
            // every offset.
            Rethrow.propagate(e3);
            throw new RuntimeException(e3);
        }
    }
}
