/*
 * Casts to TelephonyCallback, throwing ClassCastException for other types; null passes through.
 */
package unnamed;

import android.telephony.TelephonyCallback;

public abstract class TelephonyCallbacks {

    public static TelephonyCallback cast(Object obj) {
        return (TelephonyCallback) obj;
    }
}
