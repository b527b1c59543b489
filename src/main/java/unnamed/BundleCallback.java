/*
 * A value callback that casts its argument to Bundle and does nothing else.
 */
package unnamed;

import android.os.Bundle;

public final class BundleCallback implements ValueCallback {
    @Override
    public final void call(Object obj) {
        Bundle bundle = (Bundle) obj;
    }
}
