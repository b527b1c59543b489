package unnamed;

import android.graphics.Bitmap;

/**
 * A pool of {@link Bitmap}s that can be reused.
 */
public interface BitmapPool2 {

    /**
     * Returns the size of the given Bitmap.
     */
    int getSizeOf(Bitmap bitmap);


    /**
     * Adds the given Bitmap to the pool.
     *
     * @param bitmap the Bitmap to be added and re-used later
     */
    void put(Bitmap bitmap);

    /** Returns a {@link Bitmap} for the given dimensions and config. */
    Bitmap obtain(int width, int height, Bitmap.Config config);

    /**
     * Removes and returns the last {@link Bitmap}.
     */
    Bitmap removeLast();

    /**
     * @param bitmap the Bitmap to describe
     * @return a key for the given {@link Bitmap}
     */
    String getKeyOf(Bitmap bitmap);

    /**
     * Generates a key for a {@link Bitmap} with the given dimensions and {@link
     *Bitmap.Config}.
     *
     * @param width the width in pixels of the desired {@link Bitmap}
     * @param height the height in pixels of the desired {@link Bitmap}
     * @param config the configuration of the desired {@link Bitmap}
     */
    String getKey(int width, int height, Bitmap.Config config);
}
