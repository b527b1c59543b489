/*
 * Snapshot of a NativeImageSource: the constructor reads the drawable, uri, scale, width and
 * length from the delegate once and keeps them in final fields. Each remote read has its own try,
 * so a RemoteException is logged and that value falls back (null drawable or uri, scale 1.0, width
 * or length -1) while the rest still load.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeImage extends AdSlot.Config {
    public final NativeImageSource delegate;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int length;

    public NativeImage(NativeImageSource delegate) {
        this.delegate = delegate;
        Uri uri = null;
        Drawable drawable;
        try {
            // A null wrapper gives a null drawable; otherwise the wrapped object is unwrapped and
            // cast to Drawable.
            RemoteObjectWrapper wrapper = delegate.getDrawableWrapper();
            if (wrapper != null) {
                drawable = (Drawable) ImageLoader3.unwrap(wrapper);
            } else {
                drawable = null;
            }
        } catch (RemoteException e) {
            Logger9.error("", e);
            drawable = null;
        }
        this.drawable = drawable;
        try {
            uri = this.delegate.getUri();
        } catch (RemoteException e2) {
            Logger9.error("", e2);
        }
        this.uri = uri;
        double scale;
        try {
            scale = this.delegate.getScale();
        } catch (RemoteException e3) {
            Logger9.error("", e3);
            scale = 1.0d;
        }
        this.scale = scale;
        // length starts at -1 so it keeps that value if getLength throws.
        int length = -1;
        int width;
        try {
            width = this.delegate.getWidth();
        } catch (RemoteException e4) {
            Logger9.error("", e4);
            width = -1;
        }
        this.width = width;
        try {
            length = this.delegate.getLength();
        } catch (RemoteException e5) {
            Logger9.error("", e5);
        }
        this.length = length;
    }
}
