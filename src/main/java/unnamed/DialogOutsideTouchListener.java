/*
 * Touch listener that looks up a view by a fixed id inside the touched view, offsets its bounds by
 * the stored left and top insets, and hands any touch landing outside those bounds to the dialog.
 * A release outside the bounds is relabelled as an outside action before it is forwarded, while
 * other actions keep their type. Touches inside return false, so the view's normal handling
 * continues.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(16908290);
        int left = this.insetLeft + contentView.getLeft();
        int top = this.insetTop + contentView.getTop();
        int right = left + contentView.getWidth();
        int bottom = top + contentView.getHeight();
        // Touches outside the content bounds are forwarded to the dialog as outside touches.
        if (!new RectF((float) left, (float) top, (float) right, (float) bottom).contains(event.getX(), event.getY())) {
            // A copy is obtained so that setAction changes only the forwarded event and not the
            // one being dispatched.
            MotionEvent outsideEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            view.performClick();
            return this.dialog.onTouchEvent(outsideEvent);
        }
        return false;
    }
}
