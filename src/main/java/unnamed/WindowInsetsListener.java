/*
 * Insets listener that passes each dispatch to the static InsetsHelper.apply with the captured
 * activity and view. The insets it returns become this listener's result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;
    public final InsetsHelper helper;

    public WindowInsetsListener(InsetsHelper insetsHelper, Activity activity) {
        this.helper = insetsHelper;
        this.activity = activity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return InsetsHelper.apply(this.activity, view, windowInsets);
    }
}
