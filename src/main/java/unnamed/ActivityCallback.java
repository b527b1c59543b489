/*
 * Callback interface that hands a single Activity to onActivity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
