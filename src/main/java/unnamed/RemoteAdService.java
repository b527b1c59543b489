/*
 * Declares the calls a remote ad service exposes as an Android IInterface: creating a loader and
 * interstitial or native fetch tasks, requesting consent, fetching a bundle, reporting a version
 * and registering events.
 */
package unnamed;

import android.os.IInterface;

import java.util.Map;

public interface RemoteAdService extends IInterface {
   RemoteLoader createLoader(ClientIdentity account, ClientIdentity identity, ClientIdentity identity1);

   FetchBitmapTask createInterstitial(ClientIdentity callback, ClientIdentity account, ProgressPublisher progress, int width, int maxWidth, boolean isMovingBoard, long lastMoveTime, int height, int bestDistance, int lastDistanceMovedCount);

   /**
    * Takes the same arguments as createInterstitial except the account identity.
    */
   FetchBitmapTask createNative(ClientIdentity callback, ProgressPublisher progress, int width, int maxWidth, boolean isMovingBoard, long lastMoveTime, int height, int bestDistance, int lastDistanceMovedCount);

   ConsentRequest requestConsent(RequestConfiguration configuration, ClientIdentity identity, AdRequestCallback adLoader);

   ServiceInterface fetchBundle(ClientIdentity callback, RequestConfiguration account, AdLoaderListener adLoader, Map adLoader2);

   int getVersion();

   EventRegistration registerEvent(String event, String description, EventArgs args);
}
