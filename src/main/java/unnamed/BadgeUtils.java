/*
 * Builds, saves and restores keyed badge drawables and attaches them to a view, either as the
 * foreground of a custom parent or on the view's overlay. Bounds are set from the view's drawing
 * rect before attaching, and detach undoes whichever route attach took.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BadgeUtils {
    public static final boolean DEBUG = false;

    /**
     * Sets rect to a box centred on (f, f2) with half-width f3 and half-height f4, truncating each
     * edge; e.g. (10, 20, 5, 3) gives left 5, top 17, right 15, bottom 23.
     */
    public static void setRectAround(Rect rect, float f, float f2, float f3, float f4) {
        rect.set((int) (f - f3), (int) (f2 - f4), (int) (f + f3), (int) (f2 + f4));
    }

    /**
     * Keys keep their order and a null saved state yields a null drawable entry rather than being
     * dropped; getSavedStates performs the reverse mapping the same way.
     */
    public static SparseArray createBadgeDrawables(Context context, SparseIntArrayMap sparseIntArrayMap) {
        SparseArray sparseArray = new SparseArray(sparseIntArrayMap.size());
        for (int i = 0; i < sparseIntArrayMap.size(); i++) {
            int iKeyAt = sparseIntArrayMap.keyAt(i);
            BadgeState.State state = (BadgeState.State) sparseIntArrayMap.valueAt(i);
            sparseArray.put(iKeyAt, state != null ? BadgeDrawable.create(context, state) : null);
        }
        return sparseArray;
    }

    public static SparseIntArrayMap getSavedStates(SparseArray sparseArray) {
        SparseIntArrayMap sparseIntArrayMap = new SparseIntArrayMap();
        for (int i = 0; i < sparseArray.size(); i++) {
            int iKeyAt = sparseArray.keyAt(i);
            BadgeDrawable badgeDrawable = (BadgeDrawable) sparseArray.valueAt(i);
            sparseIntArrayMap.put(iKeyAt, badgeDrawable != null ? badgeDrawable.getSavedState() : null);
        }
        return sparseIntArrayMap;
    }

    /**
     * Bounds and coordinates are updated first; a custom parent then takes the badge as its
     * foreground, otherwise it is added to the view's overlay.
     */
    public static void attachBadgeDrawable(BadgeDrawable badgeDrawable, View view, FrameLayout frameLayout) {
        setBadgeBounds(badgeDrawable, view, frameLayout);
        if (badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
            return;
        }
        if (DEBUG) {
            Preconditions6.checkNotNull("Trying to reference null customBadgeParent");
        } else {
            view.getOverlay().add(badgeDrawable);
        }
    }

    public static void detachBadgeDrawable(BadgeDrawable badgeDrawable, View view) {
        // A null badge is ignored, so callers can detach without checking first.
        if (badgeDrawable == null) {
            return;
        }
        if (DEBUG || badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(null);
        } else {
            view.getOverlay().remove(badgeDrawable);
        }
    }

    public static void setBadgeBounds(BadgeDrawable badgeDrawable, View view, FrameLayout frameLayout) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        badgeDrawable.setBounds(rect);
        badgeDrawable.updateBadgeCoordinates(view, frameLayout);
    }
}
