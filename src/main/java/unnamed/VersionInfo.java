/*
 * Binder interface that reports a numeric version code and a version name.
 */
package unnamed;

import android.os.IInterface;

public interface VersionInfo extends IInterface {
   int getVersionCode();

   String getVersionName();
}
