/*
 * Receives a loaded bitmap for one ImageTarget and stores it on that target. It then has the
 * ImageLoader complete that task and start the next one; the bitmap is set first so completion
 * sees it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTarget implements BitmapCallback {
    public final ImageTarget target;
    public final ImageLoader parent;

    public BitmapTarget(ImageLoader parent, ImageTarget target) {
        this.target = target;
        this.parent = parent;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ImageTarget task = this.target;
        task.bitmap = bitmap;
        ImageLoader loader = this.parent;
        ImageLoader.completeTask(loader, task);
        ImageLoader.startNextTask(loader);
    }
}
