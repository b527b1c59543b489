/*
 * RequestErrorHandler whose onError body is empty, for use where no reaction to a failed request
 * is wanted.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

public final class NoOpErrorHandler
implements RequestErrorHandler {
    // Failures are deliberately ignored.
    @Override
    public void onError(Request request, EventBuilder5 eventBuilder, Response response, Throwable throwable) {
    }
}
