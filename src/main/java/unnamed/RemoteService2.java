/*
 * Adds no methods to IInterface, so implementers supply only asBinder().
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService2 extends IInterface {
}
