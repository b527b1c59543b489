/*
 * Binder client proxy fixed to the IObjectWrapper interface descriptor, passed to BaseBinderProxy
 * with the remote binder.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BaseBinderProxy implements ClientIdentity {
   
   public ObjectWrapperProxy(IBinder binder) {
      super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
   }
}
