/*
 * Keeps a DisplayTracker informed of the default display. register starts listening and pushes the
 * current display at once, and each later change to display 0 pushes it again. Other displays, and
 * all add and remove events, are ignored. Call unregister to stop the updates.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayManager displayManager;
    
    public final DisplayTracker owner;

    public DisplayChangeListener(DisplayTracker owner, DisplayManager displayManager2) {
        this.owner = owner;
        this.displayManager = displayManager2;
    }

    public final void register() {
        this.displayManager.registerDisplayListener(this, AndroidVersion.createHandler(null));
        DisplayTracker.updateDisplay(this.owner, this.getDefaultDisplay());
    }

    public final void unregister() {
        this.displayManager.unregisterDisplayListener(this);
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }

    public final Display getDefaultDisplay() {
        return this.displayManager.getDisplay(0);
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Display id 0 is the default display, the same one that getDefaultDisplay returns.
        if (i == 0) {
            DisplayTracker.updateDisplay(this.owner, this.getDefaultDisplay());
        }
    }
}
