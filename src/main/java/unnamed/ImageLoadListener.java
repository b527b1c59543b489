/*
 * Shows a loaded bitmap in the owning ImageViewHost, hiding its placeholder first.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageLoadListener implements BitmapCallback {
    public final ImageViewHost owner;

    public ImageLoadListener(ImageViewHost imageViewHost) {
        this.owner = imageViewHost;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves every view untouched; visibility 4 is View.INVISIBLE, so the
        // placeholder keeps its layout space, and 0 is View.VISIBLE.
        if (bitmap != null) {
            if (ImageViewHost.getPlaceholderView(this.owner) != null) {
                ImageViewHost.getPlaceholderView(this.owner).setVisibility(4);
            }
            ImageViewHost.getImageView(this.owner).setVisibility(0);
            ImageViewHost.getImageView(this.owner).setImageBitmap(bitmap);
            ImageViewHost.onImageShown(this.owner);
        }
    }
}
