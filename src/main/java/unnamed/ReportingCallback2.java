/*
 * Ad listener that, when a load fails, converts the AdError2 with AdManager2.convertError and
 * reports it through AdManager2.reportError together with its owner and the tag given at
 * construction.
 */
package unnamed;

public final class ReportingCallback2 extends AdListener {
   public final String tag;

   public ReportingCallback2(AdManager2 owner, String tag) {
      super();
      this.tag = tag;
      this.owner = owner;
   }

   public final AdManager2 owner;

   @Override
   public final void onAdLoadFailed(AdError2 error) {
      AdManager2.reportError(this.owner, AdManager2.convertError(error), this.tag);
   }
}
