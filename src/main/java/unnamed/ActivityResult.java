/*
 * Immutable MVI event carrying the request code, result code and optional Intent of an activity
 * result, with equality, hashing and a string form all built from those three values.
 */
package unnamed;

import com.evtetec.mvi.MviEvent;

import android.content.Intent;

public final class ActivityResult implements MviEvent {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = intent;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public boolean equals(Object thisObj) {
        if (this == thisObj) {
            return true;
        }
        if (!(thisObj instanceof ActivityResult)) {
            return false;
        }
        ActivityResult activityResult = (ActivityResult) thisObj;
        // The two int codes are compared first, and the Intent is compared only when both codes
        // match.
        if (this.requestCode != activityResult.requestCode) {
            return false;
        }
        if (this.resultCode != activityResult.resultCode) {
            return false;
        }
        return ObjectEquality.areEqual(this.data, ((ActivityResult) thisObj).data);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: requestCode 1, resultCode 2 and null data give
        // (1*31+2)*31+0 = 1023, because a null Intent contributes 0.
        int temp = (Integer.hashCode(this.requestCode) * 31 + Integer.hashCode(this.resultCode)) * 31 + (this.data == null ? 0 : this.data.hashCode());
        return temp;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActivityResult(requestCode=");
        stringBuilder.append(this.requestCode);
        stringBuilder.append(", resultCode=");
        stringBuilder.append(this.resultCode);
        stringBuilder.append(", data=");
        stringBuilder.append(this.data);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
