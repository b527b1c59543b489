/*
 * Full-size frame layout that wraps a single child view and lets a handler observe touch events on
 * their way to the children without taking them over. When all views are removed, each ViewHolder2
 * child is also destroyed after it has been detached.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class TouchInterceptLayout extends FrameLayout {
    public final TouchHandler touchHandler;

    public TouchInterceptLayout(Context context, View adView, TouchHandler handler) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(adView);
        this.touchHandler = handler;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        this.touchHandler.handle(motionEvent);
        // Returning false never intercepts, so the children still receive every event the handler
        // sees.
        return false;
    }

    @Override // android.view.ViewGroup
    public final void removeAllViews() {
        // The destroyable children are collected first because getChildAt cannot reach them once
        // removeAllViews has run; they are destroyed only after detachment.
        List list = new ArrayList();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null && (childAt instanceof ViewHolder2)) {
                list.add(childAt);
            }
        }
        super.removeAllViews();
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((ViewHolder2) list.get(i2)).destroy();
        }
    }
}
