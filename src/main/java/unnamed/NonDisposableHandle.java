/*
 * Shared no-op handle. Disposing does nothing, it reports no parent job, and cancelChild returns
 * false, so it takes no part in child cancellation.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements DisposableHolder, ChildLink {

   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();


   public NonDisposableHandle() {
      super();
   }


   @Override
   public boolean cancelChild(Throwable cause) {
      return false;
   }

   @Override
   public void dispose() {
   }

   @Override
   public Job getParent() {
      return null;
   }

   public String toString() {
      return "NonDisposableHandle";
   }
}
