/*
 * Splits playback state callbacks between two listeners: every callback goes to the delegate
 * first, then pause sends the notifier's secondary signal and progress sends its primary one. The
 * progress percentage itself never reaches the notifier.
 */
package unnamed;

/**
 * StateListener2 that forwards every callback to the delegate listener; pause and progress
 * callbacks also notify the second listener.
 */
public final class CompositeAdListener implements StateListener2 {
  public final MulticastListener delegate;
  public final StatusNotifier impressionTracker;

  public CompositeAdListener(MulticastListener delegate, StatusNotifier impressionTracker) {
    this.delegate = delegate;
    this.impressionTracker = impressionTracker;
  }

  @Override
  public final void onStart() {
    delegate.onStart();
  }

  @Override
  public final void onResume() {
    delegate.onResume();
  }

  @Override
  public final void onPause() {
    delegate.onPause();
    impressionTracker.notifySecondary();
  }

  @Override
  public final void onProgress(int percentage) {
    delegate.onProgress(percentage);
    // Sent on every progress update whatever the percentage, so the notifier sees one primary
    // signal for each call.
    impressionTracker.notifyPrimary();
  }

  @Override
  public final void onBuffering() {
    delegate.onBuffering();
  }

  @Override
  public final void onEnd() {
    delegate.onEnd();
  }
}
