/*
 * Target with a width and height fixed at construction. getSize reports them to the callback
 * immediately, and setRequest/getRequest store and return one request. The lifecycle callbacks do
 * nothing, so subclasses override the ones they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget implements Target {
    public final int width;
    public final int height;
    public Request3 request;

    public SizedTarget(int width, int height) {
        // When Sizes.isValid rejects the pair, the sizes are logged and throw null raises
        // NullPointerException.
        if (!Sizes.isValid(width, height)) {
            Logger.log("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ", width, " and height: ", height);
            throw null;
        }
        this.width = width;
        this.height = height;
    }

    public SizedTarget() {
        // Integer.MIN_VALUE is passed for both dimensions, so this constructor succeeds only if
        // Sizes.isValid accepts that pair.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void getSize(ResourceCallback cb) {
        // The size is delivered synchronously, and no callback is kept, so removeCallback has
        // nothing to remove.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(ResourceCallback cb) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public final void setRequest(Request3 request) {
        this.request = request;
    }

    @Override
    public final Request3 getRequest() {
        return this.request;
    }
}
