/*
 * Holds an ad tag URL and an ads response string, either of which may be null. It converts to and
 * from JSON, compares and hashes by both strings, and writes them into a Parcel inside a header
 * frame. fromJson and toJson mirror each other: a key missing from the JSON gives a null field,
 * and a null field is left out of the JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTagRequest extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<AdTagRequest> CREATOR = new ParcelCreator2();
    public final String adTagUrl;

    public final String adsResponse;

    public AdTagRequest(String str, String str2) {
        this.adTagUrl = str;
        this.adsResponse = str2;
    }

    public static AdTagRequest fromJson(JSONObject jsonObject) {
        // A null object gives null, not a request with two null fields.
        if (jsonObject == null) return null;

        String adTagUrl = JsonUtils.getStringOrNull(jsonObject, "adTagUrl");
        String adsResponse = JsonUtils.getStringOrNull(jsonObject, "adsResponse");

        return new AdTagRequest(adTagUrl, adsResponse);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AdTagRequest)) return false;
        AdTagRequest other = (AdTagRequest) object;
        // Both fields take part in equality, and hashCode hashes the same two fields, which keeps
        // equal objects hashing alike.
        return JsonUtils.areEqual(this.adTagUrl, other.adTagUrl) &&
                JsonUtils.areEqual(this.adsResponse, other.adsResponse);
    }

    public String getAdTagUrl() {
        return this.adTagUrl;
    }

    public String getAdsResponse() {
        return this.adsResponse;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashOf(this.adTagUrl, this.adsResponse);
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // put can declare JSONException. It is caught here, so the method returns whatever keys
        // were added before the failure.
        try {
            String adTagUrl = this.adTagUrl;
            if (adTagUrl != null) {
                json.put("adTagUrl", adTagUrl);
            }
            String adsResponse = this.adsResponse;
            if (adsResponse != null) {
                json.put("adsResponse", adsResponse);
            }
        } catch (JSONException e) {

        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the frame. The
        // strings are written under field ids 2 and 3, and whatever reads this parcel has to use
        // the same ids.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, getAdTagUrl(), false);
        ParcelWriter.writeString(parcel, 3, getAdsResponse(), false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
