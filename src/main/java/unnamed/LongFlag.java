/*
 * Long-valued flag that reads its value from JSON, a Bundle or SharedPreferences and writes it
 * back to preferences, falling back to the flag's own value when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class LongFlag extends Flag {
    /**
     * The first super argument is always 1, whatever i is passed.
     */
    public LongFlag(int i, String str, Long l, Long l2) {
        super(1, str, l, l2, null);
    }

    @Override // unnamed.Flag
    public final Object readFromJson(JSONObject jSONObject) {
        return Long.valueOf(jSONObject.optLong(getKey(), ((Long) getValueOrFallback()).longValue()));
    }

    @Override // unnamed.Flag
    public final Object readFromBundle(Bundle bundle) {
        // The key gets the fixed prefix, so key "x" is looked up as
        // com.google.android.gms.ads.flag.x; the containsKey check matters because getLong returns
        // 0 for a missing key.
        if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(getKey()))) {
            return Long.valueOf(bundle.getLong("com.google.android.gms.ads.flag.".concat(getKey())));
        }
        return (Long) getValueOrFallback();
    }

    @Override // unnamed.Flag
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return Long.valueOf(sharedPreferences.getLong(getKey(), ((Long) getValueOrFallback()).longValue()));
    }

    @Override // unnamed.Flag
    public final void writeToPrefs(SharedPreferences.Editor editor, Object obj) {
        // The value is unboxed, so a null obj throws NullPointerException.
        Long l = (Long) obj;
        editor.putLong(getKey(), l.longValue());
    }
}
