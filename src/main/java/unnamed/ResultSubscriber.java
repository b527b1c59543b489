/*
 * Forwards each result, cast to AdRequestEvent, to the owner's request-config consumer; the error
 * callback has an empty body.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class ResultSubscriber implements FutureCallback {
  public final AdRequestLoader2 owner;

  public ResultSubscriber(AdRequestLoader2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(Throwable error) {
  }

  @Override
  public final void onNext(Object result) {
    var owner = this.owner;
    AdRequestLoader2.getRequestConfig(owner).accept((AdRequestEvent) result);
  }
}
