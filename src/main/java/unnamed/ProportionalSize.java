/*
 * Computes a size as a fixed fraction of a rectangle's shorter side, and compares instances by
 * that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ProportionalSize implements BoundsSize {
    public final float fraction;

    public ProportionalSize(float f) {
        this.fraction = f;
    }

    @Override
    public float getSize(RectF rectF) {
        // For example, fraction 0.5 with a 200 by 100 rect gives 50.
        return this.fraction * minDimension(rectF);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProportionalSize)) {
            return false;
        }
        if (this.fraction == ((ProportionalSize) obj).fraction) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
    }

    public static float minDimension(RectF rectF) {
        // RectF width and height can be negative when the sides are unsorted, and then the
        // negative value is the minimum.
        return Math.min(rectF.width(), rectF.height());
    }
}
