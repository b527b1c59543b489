/*
 * IInterface with two calls, each taking a parcel type and an InfoCallback.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallbackInterface extends IInterface {
    void notifyInfo(EnvironmentInfoParcel info,InfoCallback callback);

    void requestInfo(PackageInfoParcel packageInfo,InfoCallback callback);
}
