/*
 * Binder-facing interface, as it extends IInterface, for subscribing, unsubscribing, removing and
 * delivering lists of items for a wrapped identity and listener. It also registers callbacks,
 * publishes and cancels wrapped objects, transforms them and reports status.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface ContentCallbackService extends IInterface {
   void subscribeAll(List data, WrappedObject identity, MessageListener listener);

   void unsubscribeAll(List data, WrappedObject identity, MessageListener listener);

   void registerCallback(WrappedObject data, CallbackOptions options, SignalCallback callback);

   void removeAll(List data, WrappedObject identity, MessageListener listener);

   WrappedObject transform(WrappedObject data, WrappedObject other, String name, WrappedObject extra);

   void publish(WrappedObject data);

   void deliverAll(List data, WrappedObject identity, MessageListener listener);

   void cancel(WrappedObject data);

   void onStatus(ViewParcelable data);
}
