/*
 * Bitmap transformation that scales an image to fit within the target width and height by
 * delegating to TransformationUtils.fitCenter.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class FitCenter extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public boolean equals(Object o) {
        // All FitCenter instances compare equal, which matches the constant hashCode and the fixed
        // cache-key bytes.
        return o instanceof FitCenter;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messages) {
        // Only the ID bytes are digested, so cached results depend on this transformation's
        // identity and not on per-instance state.
        messages.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int i, int i2) {
        return TransformationUtils.fitCenter(pool, toTransform, i, i2);
    }
}
