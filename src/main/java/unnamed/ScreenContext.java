/*
 * Abstract holder for a screen's activity, navigator, name and label. Instances are built through
 * the builder returned by create.
 */
package unnamed;

import android.app.Activity;

public abstract class ScreenContext {
    public abstract Activity getActivity();

    public abstract Navigator getNavigator();

    public abstract String getName();

    public abstract String getLabel();

    public static ScreenContextBuilder create() {
        return new AutoScreenContextBuilder();
    }
}
