/*
 * Android IInterface that exposes two string getters, one for the advertising id and one for the
 * app set id.
 */
package unnamed;

import android.os.IInterface;

public interface IdentifierProvider extends IInterface {
    String getAdvertisingId();

    String getAppSetId();
}
