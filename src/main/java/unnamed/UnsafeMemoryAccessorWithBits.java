/*
 * Implements boolean and byte access through UnsafeMemory helpers picked by
 * UnsafeMemory.bigEndian. Float and double access moves raw bit patterns through Unsafe's int and
 * long accessors.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessorWithBits extends UnsafeAccessor {
    public UnsafeMemoryAccessorWithBits(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        // The bigEndian flag selects the helper pair; putBoolean and putByte repeat the same test.
        return UnsafeMemory.bigEndian ? UnsafeMemory.getBooleanBigEndian(target, offset) : UnsafeMemory.getBooleanLittleEndian(target, offset);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putBooleanBigEndian(target, offset, value);
        } else {
            UnsafeMemory.putBooleanLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putByteBigEndian(target, offset, value);
        } else {
            UnsafeMemory.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits maps every NaN to one canonical pattern, so NaN payloads are not
        // preserved; 1.0 is stored as 0x3FF0000000000000.
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // Same scheme as putDouble at 32 bits; floatToIntBits also canonicalizes NaN.
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }
}
