/*
 * Consumer that writes the stored adsId into the "pii" child object of a JSONObject under "adsid";
 * a null or empty id leaves the object unchanged.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrustlessTokenWriter implements ValueConsumer {
    public final String adsId;

    public TrustlessTokenWriter(final String adsId) {
        this.adsId = adsId;
    }

    @Override
    public final void accept(final Object o) {
        final JSONObject obj = (JSONObject)o;
        try {
            if (!TextUtils.isEmpty(this.adsId)) {
                JsonHelper.childObject(obj, "pii").put("adsid", this.adsId);
            }
        }
        catch (final JSONException ex) {
            // A JSONException is logged here instead of being rethrown, so the caller continues.
            Logger9.logError("Failed putting trustless token.", ex);
        }
    }
}
