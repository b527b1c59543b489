/*
 * Receives binder transactions for a bitmap-fetch progress interface and turns them into
 * onProgress calls on the subclass. Code 1 carries current and total progress, code 2 is answered
 * with a fixed integer, and any other code returns false as unhandled.
 */
package unnamed;

import android.os.Parcel;

public abstract class FetchBitmapProgressStub extends BinderStub implements ProgressPublisher {
   public FetchBitmapProgressStub() {
      super("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         if (code != 2) {
            return false;
         } else {
            reply.writeNoException();
            reply.writeInt(12451000);
            return true;
         }
      } else {
         // The two longs must be read in this order, current then total, to match how the sender
         // wrote them.
         long current = data.readLong();
         long total = data.readLong();
         ParcelUtils2.validate(data);
         this.onProgress(current, total);
         reply.writeNoException();
         return true;
      }
   }
}
