/*
 * Writes a parental-controls Bundle, converted by ConfigHelper's bundleToJson, under
 * parental_controls. The target is the play_store child of the device child of the JSON document
 * passed to accept.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParentalControlsJsonWriter implements ValueConsumer {
    public final Bundle parentalControls;

    public ParentalControlsJsonWriter(Bundle parentalControls) {
        this.parentalControls = parentalControls;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a JSONObject; any other type fails this cast.
        JSONObject doc = (JSONObject) value;
        Bundle bundle = this.parentalControls;
        // A null bundle leaves the document untouched.
        if (bundle != null) {
            try {
                JsonHelper.childObject(JsonHelper.childObject(doc, "device"), "play_store").put("parental_controls", ConfigHelper.instance().bundleToJson(bundle));
            } catch (JSONException e) {
                AdsLog.logVerbose("Failed putting parental controls bundle.");
            }
        }
    }
}
