/*
 * Binder-facing callback, declared as an IInterface, that receives one ResultParcel per call.
 */
package unnamed;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onResult(ResultParcel resultParcel);
}
