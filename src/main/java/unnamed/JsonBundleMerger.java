/*
 * Merges the error event's extras Bundle, converted to JSON by ConfigHelper, into each JSON object
 * given to apply; when there are no extras, the input is returned as it is.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBundleMerger implements FunctionMapper {

  public final RequestContext requestContext;
  public final AdErrorEvent2 errorEvent;

  public JsonBundleMerger(final RequestContext requestContext, final AdErrorEvent2 errorEvent) {
    this.requestContext = requestContext;
    this.errorEvent = errorEvent;
  }

    @Override
    public final Object apply(Object jsonObject) {
        Bundle bundle = this.errorEvent.extras;
        JSONObject json = (JSONObject) jsonObject;
        if (bundle != null) {
            JSONObject bundleJson;
            try {
                bundleJson = ConfigHelper.getInstance().toJson(bundle);
            } catch (JSONException e) {
                // A Bundle that cannot be converted leaves the input untouched.
                return json;
            }
            try {
                ConfigHelper.getInstance().merge(json, bundleJson);
            } catch (JSONException e) {
                // If the merge fails, the converted extras replace the input entirely.
                json = bundleJson;
            }
        }
        return json;
    }
}
