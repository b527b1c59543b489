/*
 * Runnable that creates a RewardedAdRequest for the stored context and ad unit id, then loads it
 * with the config from requestFactory and passes callback along for the outcome.
 */
package unnamed;

import android.content.Context;

public final class RewardedInterstitialLoader implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final Config requestFactory;
  public final BaseHolder callback;

  public RewardedInterstitialLoader(Context context, String adUnitId, Config requestFactory, BaseHolder callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.requestFactory = requestFactory;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      RewardedAdRequest request = new RewardedAdRequest(context, adUnitId);
      request.load(requestFactory.getConfig(), callback);
    } catch (IllegalStateException illegalStateException) {
      // An IllegalStateException from either the constructor or load is logged under the context's
      // error logger with this label and is not rethrown.
      ErrorLogger.forContext(context).log(illegalStateException, "RewardedInterstitialAd.load");
    }
  }
}
