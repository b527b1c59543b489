/*
 * Fallback for a failed topics request. It reports the error, unsampled when the
 * topicsUnsampledReporting flag is on, then recovers with an immediate future holding a
 * GetTopicsResponse with an empty topic list, so callers get an empty response instead of the
 * failure.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureProcessor implements FutureFallback {
   @Override
   public final ListenableFuture handleError(Object throwable) {
      Throwable error = (Throwable) throwable;
      ConfigFlag flag = Flags2.topicsUnsampledReporting;
      if ((Boolean) ConfigStore.getInstance().get(flag)) {
         SupplierCache.getReporter().reportUnsampled(error, "GetTopicsApiWithRecordObservationActionHandlerUnsampled");
      } else {
         SupplierCache.getReporter().report(error, "GetTopicsApiWithRecordObservationActionHandler");
      }
      return FutureUtils.immediateFuture(new GetTopicsResponse(CollectionUtils.emptyList()));
   }
}
