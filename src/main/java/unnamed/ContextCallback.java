/*
 * Callback that, given a LifecycleCallbacks object, calls its onResume with the Context captured
 * at construction.
 */
package unnamed;

import android.content.Context;

public final class ContextCallback implements Consumer2 {

    public final Context context;

    public ContextCallback(Context context) {
        this.context = context;
    }

    /**
     * An argument that is not a LifecycleCallbacks throws ClassCastException before onResume runs.
     */
    @Override
    public final void accept(Object obj) {
        ((LifecycleCallbacks) obj).onResume(this.context);
    }
}
