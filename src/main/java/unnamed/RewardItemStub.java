/*
 * Serves the reward-item Binder interface by answering version-name and version-code requests, and
 * turns a Binder into a VersionInfo for callers.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardItemStub extends RemoteInterfaceStub implements VersionInfo {
   public RewardItemStub() {
      super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
   }

   /**
    * Returns the local object when the Binder lives in this process, otherwise wraps it in a
    * RewardItemProxy; a null binder gives null.
    */
   public static VersionInfo asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
         if (localInterface instanceof VersionInfo) {
            return (VersionInfo)localInterface;
         } else {
            return new RewardItemProxy(binder);
         }
      }
   }

   /**
    * Code 1 replies with the version name, code 2 with the version code; any other code returns
    * false as unhandled.
    */
   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         if (code != 2) {
            return false;
         }

         int versionCode = this.getVersionCode();
         reply.writeNoException();
         reply.writeInt(versionCode);
      } else {
         String versionName = this.getVersionName();
         reply.writeNoException();
         reply.writeString(versionName);
      }

      return true;
   }
}
