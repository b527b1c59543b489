/*
 * Declares a bitmap pool: get clean or dirty bitmaps by size and config, return them, and clear or
 * trim memory.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapRecycler {

    void clearMemory();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
