/*
 * Binder interface with one callback, onEvent, taking no arguments.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceListener extends IInterface {
    void onEvent();
}
