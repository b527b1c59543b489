/*
 * Binder interface for a remote analytics service. It extends IInterface, and each of its 26
 * methods returns void and declares RemoteException, so any call can fail across the process
 * boundary. Queries return nothing directly: the caller passes a BundleReceiver, and the answer
 * comes back through that object. The other methods push data one way, such as events, user
 * properties and ids, consent, ad unit exposure, and activity lifecycle changes identified by
 * ClientIdentity.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAnalyticsService extends IInterface {
    /**
     * The begin and end exposure calls take the same string and long parameters and form a pair.
     */
    void beginAdUnitExposure(String str, long j) throws RemoteException;

    void clearConditionalUserProperty(String str, String str2, Bundle bundle) throws RemoteException;

    void endAdUnitExposure(String str, long j) throws RemoteException;

    void generateEventId(BundleReceiver bundleReceiver) throws RemoteException;

    void getAppInstanceId(String str, BundleReceiver bundleReceiver) throws RemoteException;

    void getCachedAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException;

    void getCurrentScreenClass(BundleReceiver bundleReceiver) throws RemoteException;

    void getCurrentScreenName(BundleReceiver bundleReceiver) throws RemoteException;

    void getGmpAppId(BundleReceiver bundleReceiver) throws RemoteException;

    void getMaxUserProperties(String str, String str2, boolean z, BundleReceiver bundleReceiver) throws RemoteException;

    void getTestFlag(Bundle bundle, BundleReceiver bundleReceiver, long j) throws RemoteException;

    void getUserProperties(String str, String str2, BundleReceiver bundleReceiver) throws RemoteException;

    void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException;

    void logHealthData(int i, String str, ClientIdentity clientIdentity, ClientIdentity clientIdentity2, ClientIdentity clientIdentity3) throws RemoteException;

    /**
     * All seven onActivity methods take a ClientIdentity first and a long last; the
     * save-instance-state call also takes a BundleReceiver.
     */
    void onActivityCreated(ClientIdentity clientIdentity, Bundle bundle, long j) throws RemoteException;

    void onActivityDestroyed(ClientIdentity clientIdentity, long j) throws RemoteException;

    void onActivityPaused(ClientIdentity clientIdentity, long j) throws RemoteException;

    void onActivityResumed(ClientIdentity clientIdentity, long j) throws RemoteException;

    void onActivitySaveInstanceState(ClientIdentity clientIdentity, BundleReceiver bundleReceiver, long j) throws RemoteException;

    void onActivityStarted(ClientIdentity clientIdentity, long j) throws RemoteException;

    void onActivityStopped(ClientIdentity clientIdentity, long j) throws RemoteException;

    void resetConsentPreferences(Bundle bundle, long j) throws RemoteException;

    /**
     * Setting consent state takes a ResponseBinder in addition to the ClientIdentity and the long.
     */
    void setConsentState(ClientIdentity clientIdentity, ResponseBinder responseBinder, long j) throws RemoteException;

    void setEventParameters(Bundle bundle, long j) throws RemoteException;

    void setUserId(ClientIdentity clientIdentity, String str, String str2, long j) throws RemoteException;

    void setUserProperty(String str, String str2, ClientIdentity clientIdentity, boolean z, long j) throws RemoteException;
}
