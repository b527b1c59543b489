/*
 * Lets the CoordinatorLayout parent lay out the child, then moves it by offsets kept in an
 * OffsetHelper that is created on the first layout. Offsets requested before then wait in the
 * pending fields and are applied at the end of onLayoutChild.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public OffsetHelper offsetHelper;
    public int pendingLeftOffset = 0;
    public int pendingTopOffset = 0;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOffsetTop() {
        OffsetHelper helper = this.offsetHelper;
        // Reports 0 until the first layout has created the helper.
        return helper != null ? helper.getTopOffset() : 0;
    }

    public boolean setTopOffset(int offset) {
        OffsetHelper helper = this.offsetHelper;
        if (helper != null) {
            return helper.setTopOffset(offset);
        }
        // Returns false because nothing has moved yet; the stored value is applied on the next
        // layout.
        this.pendingTopOffset = offset;
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        this.offsetHelper.captureLayout();
        this.offsetHelper.applyOffsets();
        // Offsets requested before the first layout are applied now.
        int i = this.pendingTopOffset;
        if (i != 0) {
            this.offsetHelper.setTopOffset(i);
            this.pendingTopOffset = 0;
        }
        int i2 = this.pendingLeftOffset;
        // A pending value of 0 counts as no request, so a queued zero is never applied; the same
        // holds for the top offset.
        if (i2 == 0) {
            return true;
        }
        this.offsetHelper.setLeftOffset(i2);
        this.pendingLeftOffset = 0;
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
