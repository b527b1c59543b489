/*
 * Metrics callback that sets the held LoadingState to not loading on each terminal outcome:
 * cancellation, completion, failure, interruption and timeout. Any way a request ends therefore
 * clears the loading flag.
 */
package unnamed;

public final class LoadingStateCallback extends Metrics.Callback {

   public final LoadingState loadingState;

   public LoadingStateCallback(LoadingState loadingState, LoadingRequest request) {
      super();
      this.loadingState = loadingState;
   }

   @Override
   public final void onCancelled() {
      this.loadingState.setLoading(false);
   }

   @Override
   public final void onCompleted() {
      this.loadingState.setLoading(false);
   }

   @Override
   public final void onFailed() {
      this.loadingState.setLoading(false);
   }

   @Override
   public final void onInterrupted() {
      this.loadingState.setLoading(false);
   }

   @Override
   public final void onTimedOut() {
      this.loadingState.setLoading(false);
   }
}
