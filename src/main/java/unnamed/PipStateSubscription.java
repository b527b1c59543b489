/*
 * Ends the visibility-flag subscription from pipVisibilityEffect when Compose disposes that
 * effect, by disposing the held Rx Disposable.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import io.reactivex.disposables.Disposable;

public final class PipStateSubscription implements DisposableEffectResult {
   public final Disposable disposable;

   public PipStateSubscription(Disposable disposable) {
      this.disposable = disposable;
   }

   @Override
   public void dispose() {
      disposable.dispose();
   }
}
