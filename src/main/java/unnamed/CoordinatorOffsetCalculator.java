/*
 * Stateless contract for the margin and offset arithmetic of a view inside a CoordinatorLayout.
 * Subclasses define how margins are read and written, how an offset maps to a fraction, the offset
 * bounds and edges, and the threshold, distance and velocity tests that decide whether the view
 * has moved far enough or should be dismissed. Nothing is implemented here, so every result
 * depends on the subclass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Offset and margin calculations for a view laid out in a {@link CoordinatorLayout}.
 */
public abstract class CoordinatorOffsetCalculator {

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams params);

    public abstract float toOffsetFraction(int offset);

    public abstract int getEndMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract int getMinOffset();

    public abstract int getMaxOffset();

    public abstract int getViewEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getEdgeOffset();

    public abstract boolean isPastThreshold(float value);

    public abstract boolean isPastEdge(View view);

    public abstract boolean isSignificantMove(float first, float second);

    public abstract boolean shouldDismiss(View view, float velocity);

    public abstract void setMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void setMargins(ViewGroup.MarginLayoutParams params, int first, int second);
}
