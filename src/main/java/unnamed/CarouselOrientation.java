/*
 * Axis strategy for a carousel layout. Each instance is built by horizontal or vertical around a
 * CarouselLayoutManager; it answers bounds, padding and margin sums along one axis, and it places
 * or shifts child views along that axis. forOrientation picks the strategy from the integer
 * orientation. Every value is read live from the manager's size, padding and decorated child
 * measurements, so results follow the manager as it is resized. The orientation field records 0
 * for the horizontal variant and 1 for the vertical one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public abstract class CarouselOrientation {
    public final int orientation;

    public CarouselOrientation(int orientation) {
        this.orientation = orientation;
    }

    public static CarouselOrientation forOrientation(CarouselLayoutManager carouselLayoutManager, int i) {
        // Only 0 and 1 are accepted. Any other value goes to Preconditions6.throwIllegalArgument,
        // and null is returned only if that call does not throw.
        if (i != 0) {
            if (i == 1) {
                return vertical(carouselLayoutManager);
            }
            Preconditions6.throwIllegalArgument("invalid orientation");
            return null;
        }
        return horizontal(carouselLayoutManager);
    }

    public static CarouselOrientation horizontal(final CarouselLayoutManager carouselLayoutManager) {
        return new CarouselOrientation(0) {
            @Override // unnamed.CarouselOrientation
            public int getStartAfter() {
                // Which bound counts as the start depends on the manager's O() result, which swaps
                // getStartBound and getEndBound.
                return carouselLayoutManager.O() ? getStartBound() : getEndBound();
            }

            @Override // unnamed.CarouselOrientation
            public int getEndAfter() {
                return carouselLayoutManager.O() ? getEndBound() : getStartBound();
            }

            @Override // unnamed.CarouselOrientation
            public int getContainerEnd() {
                CarouselLayoutManager carouselLayoutManager2 = carouselLayoutManager;
                return carouselLayoutManager2.getHeight() - carouselLayoutManager2.getPaddingBottom();
            }

            @Override // unnamed.CarouselOrientation
            public float getMarginSum(RecyclerView.LayoutParams layoutParams) {
                // Sums the left and right margins, the axis that i and i2 span in this variant's
                // layoutChild.
                return layoutParams.rightMargin + layoutParams.leftMargin;
            }

            @Override // unnamed.CarouselOrientation
            public int getStartBound() {
                return 0;
            }

            @Override // unnamed.CarouselOrientation
            public int getEndBound() {
                return carouselLayoutManager.getWidth();
            }

            @Override // unnamed.CarouselOrientation
            public int getPaddingOffset() {
                return carouselLayoutManager.getPaddingTop();
            }

            @Override // unnamed.CarouselOrientation
            public void layoutChild(View view, int i, int i2) {
                // Left and right come from the caller, the top is fixed at the padding offset, and
                // the bottom adds the child's size. Example: paddingTop 8, child size 100, i 0 and
                // i2 120 give the rect (0, 8, 120, 108).
                int paddingOffset = getPaddingOffset();
                carouselLayoutManager.layoutDecoratedWithMargins(view, i, paddingOffset, i2, paddingOffset + getChildSize(view));
            }

            @Override // unnamed.CarouselOrientation
            public void offsetChild(View view, Rect rect, float f, float f2) {
                // Moves the view so that its left edge, shifted by f, lands on f2. Example:
                // rect.left 10, f 5 and f2 40 offset the view by 25; fractions are cut off by the
                // int cast.
                view.offsetLeftAndRight((int) (f2 - (rect.left + f)));
            }

            public int getChildSize(View view) {
                // Cross-axis size is the decorated measured height plus the top and bottom
                // margins. The cast assumes the view carries RecyclerView.LayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                CarouselLayoutManager carouselLayoutManager2 = carouselLayoutManager;
                return carouselLayoutManager2.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        };
    }

    public static CarouselOrientation vertical(final CarouselLayoutManager carouselLayoutManager) {
        return new CarouselOrientation(1) {
            @Override // unnamed.CarouselOrientation
            public int getStartAfter() {
                // In this variant the start-after and end-after values come from getContainerEnd
                // and getPaddingOffset, so they are the manager's height and 0.
                return getContainerEnd();
            }

            @Override // unnamed.CarouselOrientation
            public int getEndAfter() {
                return getPaddingOffset();
            }

            @Override // unnamed.CarouselOrientation
            public int getContainerEnd() {
                return carouselLayoutManager.getHeight();
            }

            @Override // unnamed.CarouselOrientation
            public float getMarginSum(RecyclerView.LayoutParams layoutParams) {
                // Sums the top and bottom margins, the axis that i and i2 span in this variant's
                // layoutChild.
                return layoutParams.topMargin + layoutParams.bottomMargin;
            }

            @Override // unnamed.CarouselOrientation
            public int getStartBound() {
                return carouselLayoutManager.getPaddingLeft();
            }

            @Override // unnamed.CarouselOrientation
            public int getEndBound() {
                return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
            }

            @Override // unnamed.CarouselOrientation
            public int getPaddingOffset() {
                return 0;
            }

            @Override // unnamed.CarouselOrientation
            public void layoutChild(View view, int i, int i2) {
                // Top and bottom come from the caller, left is the manager's left padding, and
                // right adds the child's width plus its horizontal margins.
                int startBound = getStartBound();
                carouselLayoutManager.layoutDecoratedWithMargins(view, startBound, i, startBound + getChildSize(view), i2);
            }

            @Override // unnamed.CarouselOrientation
            public void offsetChild(View view, Rect rect, float f, float f2) {
                // Same rule as the horizontal variant but on the top edge: the view moves by f2 -
                // (rect.top + f), truncated to int.
                view.offsetTopAndBottom((int) (f2 - (rect.top + f)));
            }

            public int getChildSize(View view) {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                CarouselLayoutManager carouselLayoutManager2 = carouselLayoutManager;
                return carouselLayoutManager2.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            }
        };
    }

    /**
     * Each variant must implement every abstract method below. layoutChild receives the start and
     * end along the variant's main axis.
     */
    public abstract int getContainerEnd();

    public abstract int getEndAfter();

    public abstract int getEndBound();

    public abstract float getMarginSum(RecyclerView.LayoutParams layoutParams);

    public abstract int getPaddingOffset();

    public abstract int getStartAfter();

    public abstract int getStartBound();

    public abstract void layoutChild(View view, int i, int i2);

    public abstract void offsetChild(View view, Rect rect, float f, float f2);
}
