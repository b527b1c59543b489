/*
 * Copies an AdHandle's image data (drawable, URI, scale, width and height) into final fields once,
 * in the constructor, so the getters never call the handle again. Each read that throws
 * RemoteException is logged and replaced by a fallback: null for the drawable and URI, 1.0 for the
 * scale, and -1 for the width and height.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class ImageWrapper extends ImageInfoBase {
    public final AdHandle delegate;
    public final Drawable icon;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public ImageWrapper(AdHandle adHandle) {
        this.delegate = adHandle;
        // Preset to null so that a failed read leaves the URI null.
        Uri uri = null;
        Drawable drawable;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ClientIdentity clientIdentity = adHandle.getDrawableWrapper();
            // A handle with no drawable wrapper yields a null icon without anything being logged.
            if (clientIdentity != null) {
                // unwrap returns an Object, which must be a Drawable for this cast to succeed.
                drawable = (Drawable) ImageLoader3.unwrap(clientIdentity);
            } else {
                drawable = null;
            }
        } catch (RemoteException e) {
            Logger9.e("", e);
            drawable = null;
        }
        this.icon = drawable;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            uri = this.delegate.getUri();
        } catch (RemoteException e2) {
            Logger9.e("", e2);
        }
        this.uri = uri;
        double scale;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            scale = this.delegate.getScale();
        } catch (RemoteException e3) {
            Logger9.e("", e3);
            // 1.0 stands in for the scale when the read fails.
            scale = 1.0;
        }
        this.scale = scale;
        // Preset to -1 so that a failed height read keeps it, matching the width fallback below.
        int height = -1;
        int width;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            width = this.delegate.getWidth();
        } catch (RemoteException e4) {
            Logger9.e("", e4);
            width = -1;
        }
        this.width = width;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            height = this.delegate.getHeight();
        } catch (RemoteException e5) {
            Logger9.e("", e5);
        }
        this.height = height;
    }

    @Override
    public final Drawable getDrawable() {
        return this.icon;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
