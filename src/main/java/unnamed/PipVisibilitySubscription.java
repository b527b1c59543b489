/*
 * Ends the PiP-state subscription from pipStateEffect when Compose disposes the effect, by calling
 * dispose on the stored Rx Disposable.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import io.reactivex.disposables.Disposable;

public final class PipVisibilitySubscription implements DisposableEffectResult {
   public final Disposable disposable;

   public PipVisibilitySubscription(Disposable disposable) {
      this.disposable = disposable;
   }

   @Override
   public void dispose() {
      disposable.dispose();
   }
}
