/*
 * Binder interface for a remote ad. It has setters for listeners and callbacks, two load calls
 * that take event data and a load callback, mute control, and queries for extras, the video
 * controller, ad info, the unit id and readiness.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface of a remote ad.
 */

public interface ICallbackService extends IInterface {
	void setDataCollection(ClientIdentity callback, boolean enabled);

	void setListener(AdListener listener);

	void setRequestListener(RequestListener listener);

	void setVideoListener(VideoListener listener);

	void setAppEventListener(AppEventListener listener);

	void loadAd(AdEventData data, LoadCallback callback);

	void setMuted(boolean muted);

	void loadAdWithExtras(AdEventData data, LoadCallback callback);

	void setRewardListener(RewardListener listener);

	Bundle getExtras();

	VideoController getVideoController();

	VersionInfo getAdInfo();

	String getAdUnitId();

	void setCallback(ClientIdentity callback);

	boolean isReady();
}
