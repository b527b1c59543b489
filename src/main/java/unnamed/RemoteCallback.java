/*
 * Binder interface reporting app and session ids, an enabled flag, and result and status callbacks
 * for ad events.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {

	String getAppId();

	String getSessionId();

	boolean isEnabled();

	void onResult(AdEventData adEventData, int code);

	void onStatus(AdEventData adEventData);
}
