/*
 * Binder interface exposing an adapter creator and a version given as SegmentInfo.
 */
package unnamed;

import android.os.IInterface;

public interface LiteSdkProvider extends IInterface {
   AdapterCreator getAdapterCreator();

   SegmentInfo getLiteSdkVersion();
}
