/*
 * Resource decoder that passes an already decoded Bitmap through: it accepts every input and wraps
 * it as a resource that reports the Bitmap class and delegates its byte size to BitmapUtils.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDecoder implements ResourceDecoder {
    @Override
    public Request2 decode(Object obj, int i, int i2, Options2 options) {
        return wrapBitmap((Bitmap) obj, i, i2, options);
    }

    @Override
    public boolean handles(Object obj, Options2 options) {
        // The answer is always true, since canHandle ignores both the bitmap and the options.
        return canHandle((Bitmap) obj, options);
    }

    public Request2 wrapBitmap(Bitmap bitmap, int i, int i2, Options2 options2) {
        return new BitmapResource(bitmap);
    }

    public boolean canHandle(Bitmap bitmap, Options2 options2) {
        return true;
    }

    public static final class BitmapResource implements Request2 {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public int getSize() {
            return BitmapUtils.getBitmapByteSize(this.bitmap);
        }

        @Override
        public void recycle() {
        }
    }
}
