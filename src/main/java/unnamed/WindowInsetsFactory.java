/*
 * Creates a new, empty WindowInsets.Builder on every call.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsFactory {
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
