/*
 * Serves the frame decoder's bitmap and array requests. Bitmaps always go through the bitmap pool.
 * Byte and int arrays use the array pool when one was given and otherwise are allocated with new.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PoolBackedAllocator implements FrameDecoder.BitmapAllocator {

    public final pr1 arrayPool;

    public final cn2 bitmapPool;

    public PoolBackedAllocator(cn2 bitmapPool, pr1 arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public byte[] allocateByteArray(int i2) {
        pr1 arrayPool = this.arrayPool;
        // A null array pool is allowed; arrays then come from new, and the release methods simply
        // drop them.
        if (arrayPool == null) {
            return new byte[i2];
        }
        return (byte[]) arrayPool.c(i2, byte[].class);
    }

    @Override
    public int[] allocateIntArray(int i2) {
        pr1 arrayPool = this.arrayPool;
        if (arrayPool == null) {
            return new int[i2];
        }
        return (int[]) arrayPool.c(i2, int[].class);
    }

    @Override
    public Bitmap obtainBitmap(int i2, int i3, Bitmap.Config config) {
        // There is no null check here, so bitmapPool must be non-null for obtaining and releasing
        // bitmaps.
        return this.bitmapPool.e(i2, i3, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        this.bitmapPool.c(bitmap);
    }

    @Override
    public void releaseByteArray(byte[] bArr) {
        pr1 arrayPool = this.arrayPool;
        if (arrayPool != null) {
            arrayPool.put(bArr);
        }
    }

    @Override
    public void releaseIntArray(int[] iArr) {
        pr1 arrayPool = this.arrayPool;
        if (arrayPool != null) {
            arrayPool.put(iArr);
        }
    }
}
