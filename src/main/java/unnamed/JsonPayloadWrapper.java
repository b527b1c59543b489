/*
 * Parcelable pairing a PayloadData with a JSONObject. Equality and hashing cover both parts, and
 * the JSON travels through a parcel in its string form.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonPayloadWrapper extends ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<JsonPayloadWrapper> CREATOR = new JsonPayloadWrapperCreator();

    public final PayloadData payload;
    public final JSONObject json;
    /**
     * Holds json's string form; it is rewritten at the start of every writeToParcel and is null
     * when json is null.
     */
    public String jsonString;

    public JsonPayloadWrapper(PayloadData payload, JSONObject json) {
        this.payload = payload;
        this.json = json;
    }

    public PayloadData getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (!(object instanceof JsonPayloadWrapper)) {
                return false;
            } else {
                JsonPayloadWrapper jsonPayloadWrapper = (JsonPayloadWrapper) object;
                // JSON is compared first through JsonEquality, and payload only when the JSON
                // matches.
                if (!JsonEquality.areEqual(json, jsonPayloadWrapper.json)) {
                    return false;
                }

                return HashUtils.equal(payload, jsonPayloadWrapper.payload);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the JSON through String.valueOf, so a null json hashes like the text null.
        return HashUtils.hash(payload, String.valueOf(json));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (json == null) {
            jsonString = null;
        } else {
            jsonString = json.toString();
        }

        // beginHeader returns the start position that finishHeader needs to close the section.
        // Payload is written as field 2 and the JSON string as field 3 between those calls.
        int startPos = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeParcelable(dest, 2, getPayload(), flags, false);
        ParcelWriter.writeString(dest, 3, jsonString, false);
        ParcelWriter.finishHeader(dest, startPos);
    }
}
