/*
 * Runnable that, when run, builds an AdLoadController from the stored context, ad unit id,
 * orientation and callback, plus the config taken from the Config object, and starts its load. An
 * IllegalStateException raised there is logged through the context's ErrorLogger instead of
 * leaving run.
 */
package unnamed;

import android.content.Context;

/**
 * The {@link AppOpenAdLoadTask} loads an app open ad.
 */

public final class AppOpenAdLoadTask implements Runnable {
	public final Context context;
	public final String adUnitId;
	public final Config adRequestFactory;
	public final int orientation;
	public final Response3.ResponseCallback loadCallback;

	public AppOpenAdLoadTask(Context context, String adUnitId, Config adRequestFactory, int orientation, Response3.ResponseCallback loadCallback) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.adRequestFactory = adRequestFactory;
		this.orientation = orientation;
		this.loadCallback = loadCallback;
	}

	@Override
	public final void run() {
		Context it = context;
		int orientation = this.orientation;
		String adUnitId = this.adUnitId;
		Config adRequest = adRequestFactory;
		Response3.ResponseCallback callback = this.loadCallback;
		try {
			// getConfig is called only when the task runs, so the config reflects the Config
			// object's state at that time, not at construction.
			new AdLoadController(context, adUnitId, adRequest.getConfig(), orientation, callback).load();
		} catch (IllegalStateException e) {
			// Only IllegalStateException is caught; any other exception still propagates out of
			// run.
			ErrorLogger.forContext(it).logException(e, "AppOpenAd.load");
		}
	}
}
