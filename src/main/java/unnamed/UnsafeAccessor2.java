/*
 * Abstract accessor set that holds a sun.misc.Unsafe for subclasses. The declared operations take
 * an object with a long offset, or a lone long, and read or write primitive values, plus a bulk
 * copy into a byte array.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor2 {
    public final Unsafe unsafe;

    public abstract byte getByte(long j);

    public abstract boolean getBoolean(Object obj, long j);

    public abstract double getDouble(Object obj, long j);

    public abstract float getFloat(Object obj, long j);

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putByte(Object obj, long j, byte b);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);

    public abstract void copyMemory(long srcAddress, byte[] dst, long offset, long length);

    public UnsafeAccessor2(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
}
