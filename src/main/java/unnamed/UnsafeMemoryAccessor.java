/*
 * Declares typed field and memory operations that subclasses implement on top of the held Unsafe
 * instance.
 */
package unnamed;

import sun.misc.Unsafe;

// Represents a raw memory accessor from unsafe
public abstract class UnsafeMemoryAccessor {
    public final Unsafe unsafe;

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Object-based methods address memory as an offset within target, following the Unsafe
     * convention.
     */
    public abstract boolean getBoolean(Object target, long offset);
    public abstract void putBoolean(Object target, long offset, boolean value);
    /**
     * Unlike the others, this reads from an absolute address with no target object.
     */
    public abstract byte getByteRaw(long address);
    public abstract void putByte(Object target, long offset, byte value);
    public abstract double getDouble(Object target, long offset);
    public abstract void putDouble(Object target, long offset, double value);
    public abstract float getFloat(Object target, long offset);
    public abstract void putFloat(Object target, long offset, float value);
    public abstract void copyMemory(long srcOffset, byte[] dest, long destOffset, long length);
}
