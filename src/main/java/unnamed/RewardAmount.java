/*
 * Parcelable value holding a reward type and amount, with equality and hashing over both fields.
 * fromJsonArray reads only the first object of a JSON array. writeToParcel writes the two fields
 * into a header-framed parcel object under field ids 2 and 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

public final class RewardAmount extends ParcelableBase {

    public static final Parcelable.Creator<RewardAmount> CREATOR = new RewardAmountCreator();
    public final int rewardAmount;
    public final String rewardType;

    public RewardAmount(String rewardType, int rewardAmount) {
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
    }

    /**
     * Returns null for a null or empty array. Missing keys take the optString and optInt defaults,
     * so [{"rb_type":"coins"}] gives type coins with amount 0. Items after the first are ignored,
     * and a first element that is not an object throws JSONException.
     */
    public static RewardAmount fromJsonArray(JSONArray rewardItems) throws JSONException {
        if(rewardItems == null || rewardItems.length() == 0) {
            return null;
        }
        return new RewardAmount(rewardItems.getJSONObject(0).optString("rb_type"), rewardItems.getJSONObject(0).optInt("rb_amount"));
    }

    @Override
    public final boolean equals(Object object0) {
        // A null or non-RewardAmount argument is unequal. Both fields must match for equality,
        // consistent with hashCode using the same two values.
        if(object0 != null && object0 instanceof RewardAmount) {
            return HashUtils.equal(this.rewardType, ((RewardAmount)object0).rewardType) && HashUtils.equal(this.rewardAmount, ((RewardAmount)object0).rewardAmount);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashOf(new Object[]{this.rewardType, this.rewardAmount});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String rewardType = this.rewardType;
        // The returned start position lets finishObjectHeader close the object after both fields
        // are written, so the field writes must stay between the two calls.
        int headerStartPosition = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, rewardType, false);
        ParcelWriter.writeInt(out, 3, this.rewardAmount);
        ParcelWriter.finishObjectHeader(out, headerStartPosition);
    }
}
