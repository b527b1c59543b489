/*
 * Future callback that settles the owner pipeline's cached-response source, completing it with
 * true when the future succeeds and false when it fails.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class AsyncResultCallback implements FutureCallback {
  public final ContentRequestPipeline owner;

  public AsyncResultCallback(ContentRequestPipeline owner) {
    this.owner = owner;
  }

  @Override
  public final void onFailure(Throwable th) {
    // The throwable is dropped, and only the false outcome is passed on.
    ContentRequestPipeline.cachedResponseSourceOf(owner).complete(false);
  }

  @Override
  public final void onSuccess(Object obj) {
    // The success value itself is not used.
    Void result = (Void) obj;
    ContentRequestPipeline.cachedResponseSourceOf(owner).complete(true);
  }
}
