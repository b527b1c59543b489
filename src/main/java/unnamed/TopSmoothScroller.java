/*
 * Smooth scroller that snaps its target item to the top; -1 is LinearSmoothScroller's
 * SNAP_TO_START.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }
    
    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }
}
