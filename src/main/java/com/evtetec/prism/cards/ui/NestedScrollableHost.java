/*
 * A frame layout that wraps one scrollable child inside a ViewPager2 and decides, gesture by
 * gesture, whether the pager may intercept touches. Each intercepted event goes to
 * handleTouchEvent, which finds the nearest ViewPager2 ancestor. If the child can scroll along the
 * pager's axis, a down event records its position and blocks interception. A move past the touch
 * slop then lets decideIntercept keep or release that block. lastTouchX and lastTouchY carry the
 * down position to later move events.
 */
package com.evtetec.prism.cards.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * The scaled touch slop in pixels, read from ViewConfiguration by both constructors.
     */
    public int touchSlop;
    public float lastTouchX;
    public float lastTouchY;

    public NestedScrollableHost(final Context context) {
        super(context);

        // Forces a NullPointerException for a null context.
        context.getClass();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        context.getClass();
        attrs.getClass();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);

        // The host only adjusts the ancestors' permission to intercept; whether it intercepts is
        // left to FrameLayout.
        return super.onInterceptTouchEvent(ev);
    }

    private View getChild() {
        return getChildCount() != 0 ? getChildAt(0) : null;
    }

    /**
     * The sign is flipped before the check. A positive delta such as dx = +30 gives signum 1,
     * which checks canScrollHorizontally(-1). The method returns false with no child or an unknown
     * orientation.
     */
    public final boolean canScrollInDirection(int orientation, float direction) {
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL: {
                return getChild() != null
                        ? getChild().canScrollHorizontally(-(int) Math.signum(direction))
                        : false;
            }
            case ViewPager2.ORIENTATION_VERTICAL: {
                return getChild() != null
                        ? getChild().canScrollVertically(-(int) Math.signum(direction))
                        : false;
            }
            default: {
                return false;
            }
        }
    }

    public final void handleTouchEvent(MotionEvent event) {
        final ViewPager2 parentViewPager = getParentViewPager();

        if (parentViewPager != null) {
            final int orientation = parentViewPager.getOrientation();
            // Testing both signs means the block applies if the child can scroll either way along
            // the pager's axis.
            final boolean canParentScrollInDirection = (canScrollInDirection(orientation, -1f)
                    || canScrollInDirection(orientation, 1f));

            if (canParentScrollInDirection) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recordTouchDown(event);
                }
                else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    handleTouchMove(event, orientation);
                }
            }
        }
    }

    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();

        View v = (parent instanceof View) ? (View) parent : null;

        // Walks up the ancestors and returns null when no ViewPager2 is found, in which case
        // handleTouchEvent does nothing.
        while ((v != null) && !(v instanceof ViewPager2)) {
            parent = v.getParent();

            v = (parent instanceof View) ? (View) parent : null;
        }

        return (ViewPager2) v;
    }

    public final void recordTouchDown(MotionEvent e) {
        lastTouchX = e.getX();
        lastTouchY = e.getY();
        // Blocks interception for the whole ancestor chain until a move decides otherwise.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    public final void handleTouchMove(MotionEvent e, int parentOrientation) {
        final float dx = e.getX() - lastTouchX;
        final float dy = e.getY() - lastTouchY;
        final boolean isVpHorizontal = parentOrientation == ViewPager2.ORIENTATION_HORIZONTAL;
        // The distance along the pager's axis is halved. With a horizontal pager, slop 16, dx = 30
        // and dy = 10, the scaled values are 15 and 10, so nothing happens. At dx = 40 the scaled
        // dx is 20, which passes the slop.
        final float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
        final float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
        final boolean hasTouchMovedPastSlop = scaledDx > touchSlop
                || scaledDy > touchSlop;

        if (!hasTouchMovedPastSlop) {
            //noop
        }
        else {
            decideIntercept(isVpHorizontal, scaledDy, scaledDx, parentOrientation, dx, dy);
        }
    }

    public final void decideIntercept(boolean isVpHorizontal, float scaledDy, float scaledDx,
                                      int parentOrientation, float dx, float dy) {
        // This is true when the gesture runs across the pager's axis, and the pager is then
        // allowed to intercept.
        final boolean shouldParentViewPagerScrollLikeTheChild = (isVpHorizontal == scaledDy > scaledDx);

        if (shouldParentViewPagerScrollLikeTheChild) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        else {
            // Along the pager's axis, the child keeps the gesture only if it can scroll that way;
            // otherwise the pager may take it.
            if (canScrollInDirection(
                    parentOrientation,
                    isVpHorizontal ? dx : dy)) {

                getParent().requestDisallowInterceptTouchEvent(true);
            }
            else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

}
