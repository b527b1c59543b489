/*
 * Adapts JSON load callbacks to a CallbackSink: an error message becomes a ParseFailureException
 * passed to onFailure, and a parsed JSONObject goes straight to onResult.
 */
package unnamed;

import org.json.JSONObject;

public final class CallbackBridge implements JsonCallback {
   public final CallbackSink delegate;

   public CallbackBridge(JsonLoader loader, CallbackSink sink) {
      this.delegate = sink;
   }

   @Override
   public final void onError(String message) {
      ParseFailureException error = new ParseFailureException(message);
      this.delegate.onFailure(error);
   }

   @Override
   public final void onSuccess(JSONObject object) {
      this.delegate.onResult(object);
   }
}
