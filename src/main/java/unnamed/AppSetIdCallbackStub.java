/*
 * Binder stub for the app set ID callback interface. Transaction code 1 unpacks a Status and an
 * AppSetIdInfo from the parcel and passes them to onAppSetIdResult.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends BinderStub implements AppSetIdCallback {
  public AppSetIdCallbackStub() {
    super("com.google.android.gms.appset.internal.IAppSetIdCallback");
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      // Status is read before AppSetIdInfo, and this order must match the order the sender wrote
      // them in.
      onAppSetIdResult((Status) ParcelReader.readTyped(data, Status.CREATOR),
              (AppSetIdInfo) ParcelReader.readTyped(data, AppSetIdInfo.CREATOR));
      return true;
    } else {
      // Any other code returns false, leaving it unhandled here.
      return false;
    }
  }
}
