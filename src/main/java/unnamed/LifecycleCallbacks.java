/*
 * Callbacks for start, resume and stop, each given a Context.
 */
package unnamed;

import android.content.Context;

public interface LifecycleCallbacks {
	void onStart(Context context);
	void onResume(Context context);
	void onStop(Context context);
}
