/*
 * Future callback that, on success, casts the result to a String, builds a result list from the
 * search session's context and config, and hands the list to the session's sender. Failures are
 * ignored.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

public final class SearchCallback implements FutureCallback {
    public final SearchSession searchState;

    public SearchCallback(SearchSession $receiver) {
        this.searchState = $receiver;
    }

    @Override
    public void onSuccess(Object result) {
        BatchEventSender sender = SearchSession.getSender(this.searchState);
        String str = (String) result;
        List collection = SearchSession.getResultFactory(this.searchState).createResults(SearchSession.getContext(this.searchState), SearchSession.getConfig(this.searchState), false, "", str, SearchSession.getConfig(searchState).extra);
        boolean isFinished = SupplierCache.getInstance().isEnabled(SearchSession.getFeature(this.searchState));
        int finishState;
        // The finish state is 2 when the session's feature is enabled in SupplierCache, and 1
        // otherwise.
        if (isFinished) {
            finishState = 2;
        } else {
            finishState = 1;
        }
        sender.resolveAll(collection, finishState);
    }

    @Override
    public void onFailure(Throwable it) {
    }
}
