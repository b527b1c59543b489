/*
 * Consumer that writes the stored attestation token into a JSON object under the key "attok",
 * skipping a null or empty token.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttestationTokenPutter implements ValueConsumer {
    public final String attestationToken;

    public AttestationTokenPutter(String str) {
        this.attestationToken = str;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject json = (JSONObject) obj;
        // A JSONException from the lookup or the put is logged at verbose level and swallowed, so
        // the caller never sees the failure.
        try {
            JSONObject target = JsonUtils.getObject(json, "");
            if (!TextUtils.isEmpty(this.attestationToken)) {
                target.put("attok", this.attestationToken);
            }
        } catch (JSONException e) {
            AdsLog.logVerboseError("Failed putting attestation token.", e);
        }
    }
}
