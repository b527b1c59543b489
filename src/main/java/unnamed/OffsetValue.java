/*
 * A Dimension that adds a fixed offset to another Dimension's resolved value and clamps the result
 * at zero. Nested offsets are folded into one wrapper at construction. Equality and hashing
 * therefore compare the innermost delegate and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetValue implements Dimension {
    public final Dimension delegate;
    public final float offset;
    
    public OffsetValue(float offset, Dimension delegate) {
        // Collapse nested offsets into a single wrapper
        while (delegate instanceof OffsetValue) {
            // Example: OffsetValue(2, OffsetValue(3, d)) ends up with delegate d and offset 5.
            offset += ((OffsetValue) delegate).offset;
            delegate = ((OffsetValue) delegate).delegate;
        }
        this.delegate = delegate;
        this.offset = offset;
    }
    
    @Override
    public float resolve(RectF bounds) {
        // Example: a delegate that resolves to 4 with an offset of -6 gives max(0, -2) = 0.
        return Math.max(0f, this.delegate.resolve(bounds) + this.offset);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OffsetValue)) {
                return false;
            }
            else if (!this.delegate.equals(((OffsetValue) other).delegate)) {
                return false;
            }
            else if (this.offset != ((OffsetValue) other).offset) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                this.delegate,
                Float.valueOf(this.offset)
        });
    }
}
