/*
 * Stores and reads strings in named private SharedPreferences files and reports each outcome to a
 * callback as a success flag plus a value or error text. release drops the Context, after which
 * any read or write throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore implements KeyValueStore {
    public Context context;

    public SharedPreferencesStore(Context context) {
        this.context = context;
    }

    @Override
    public void writeString(String prefName, String storeKey, String value, ResultCallback6 dataResultCallback) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(prefName, 0).edit();
        editor.putString(storeKey, value);
        // commit writes synchronously, so the callback fires only after the result is known.
        if (editor.commit()) {
            dataResultCallback.onResult(true, value);
        } else {
            dataResultCallback.onResult(false, "Failed to write data");
        }
    }

    @Override
    public void readString(String prefName, String storeKey, ResultCallback6 dataResultCallback) {
        SharedPreferences sp = this.context.getSharedPreferences(prefName, 0);
        String out;
        try {
            // A missing key still counts as success and hands the callback null.
            out = sp.getString(storeKey, null);
        } catch (Exception e) {
            dataResultCallback.onResult(false, e.toString());
            return;
        }
        dataResultCallback.onResult(true, out);
    }

    @Override
    public void release() {
        this.context = null;
    }
}
