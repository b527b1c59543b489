/*
 * Success listener that turns an EnabledState result into a boolean and hands it to the bundle
 * sink.
 */
package unnamed;

public final class ConsentResultCallback implements SuccessListener {
  public final BundleSink listener;

  public ConsentResultCallback(BundleSink listener) {
    this.listener = listener;
  }

  @Override
  public final void onSuccess(Object obj) {
    EnabledState enabledState = (EnabledState) obj;
    ConsentStatus defaultStatus = ConsentState.DEFAULT;
    boolean z = false;
    // A null state, or one that is not enabled, yields false.
    if (enabledState != null && enabledState.isEnabled()) {
      z = true;
    }
    listener.accept(z);
  }
}
