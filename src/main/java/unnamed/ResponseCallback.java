/*
 * Adapts response events to a CallbackSink, parsing JSON objects with the parser. Every call to
 * either event method ends with completion.release.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements ResponseListener {
    public final Parser parser;
    public final LockReleaser completion;
    public final CallbackSink callback;

    public ResponseCallback(Parser parser, LockReleaser completion, CallbackSink callback) {
        this.parser = parser;
        this.completion = completion;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String json) {
        // A string response is not parsed: it always ends in onError, with the exception carrying
        // the text when it is non-null.
        try {
            if (json == null) {
                callback.onError(new ParseFailureException());
            } else {
                callback.onError(new ParseFailureException(json));
            }
        } catch (IllegalStateException ignored) {
        } finally {
            // Runs on every path, including ignored exceptions, so the completion is released
            // exactly once per call.
            completion.release();
        }
    }

    @Override
    public final void onJsonSuccess(JSONObject response) {
        try {
            // parse does not declare JSONException; this lets the handler below compile
            if (false) {
                throw (JSONException) null;
            }
            Object result = Parser.wrap(parser).parse(response);
            // An IllegalStateException thrown by onResult is caught below too, and is reported
            // through onError.
            callback.onResult(result);
        } catch (IllegalStateException error) {
            // The parse failure goes to the callback; an IllegalStateException from the callback
            // itself is ignored, as in onSuccess.
            try {
                callback.onError(error);
            } catch (IllegalStateException ignored) {
            }
        } catch (JSONException error) {
            // Unlike the branch above, an exception thrown here by onError is not caught, though
            // finally still releases.
            callback.onError(error);
        } finally {
            completion.release();
        }
    }
}
