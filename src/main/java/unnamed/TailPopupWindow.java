/*
 * Shows a message popup above one bottom-navigation item, with a tail pointing at that item. bind
 * inflates the layout, sets the text and a transparent background, then calls showAt and
 * dismissAfter. showAt measures the content, picks LEFT, CENTER or RIGHT from the item's index
 * against the menu size, shows the matching tail and computes the x offset and gravity.
 * dismissAfter schedules the dismissal on the main looper. binding is set only in bind, so showAt
 * and updateTailIcons need bind to have run first.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MenuKt;
import androidx.core.view.ViewGroupKt;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.Pair;

public final class TailPopupWindow
extends PopupWindow {
    public final BottomNavigationView navigation;
    /**
     * Null until bind inflates the layout; each read throws through throwUninitializedProperty if
     * it is still null.
     */
    public TailPopupBinding binding;
    public final TailResources resources;
    public final Context context;

    public TailPopupWindow(Context context, BottomNavigationView navigation, TailResources resources) {
        super(context);
        this.context = context;
        this.navigation = navigation;
        this.resources = resources;
    }

    /**
     * Static target for the delayed callback posted by dismissAfter.
     */
    public static void dismissPopup(TailPopupWindow window) {
        window.dismiss();
    }

    public final Alignment2 tailPositionFor(int itemId) {
        Menu menu = this.navigation.getMenu();
        int size = SequencesKt.count(MenuKt.getChildren(menu));
        int middlePosition = size / 2;
        // With size 5 the middle is 2: index 2 is CENTER, 3 and 4 are RIGHT, 0 and 1 are LEFT.
        // With size 4 the middle 2 is LEFT because the count is even, and only 3 is RIGHT.
        Alignment2 gravity2 = itemId > middlePosition ? Alignment2.RIGHT : (itemId == middlePosition && size % 2 != 0 ? Alignment2.CENTER : Alignment2.LEFT);
        return gravity2;
    }

    // Gravity 8388659 = TOP | START, 8388661 = TOP | END, 48 = TOP.
    public final Pair calculateOffset(Alignment2 alignment, int itemId, int viewWidth) {
        int offsetX;
        int gravity;
        Menu menu = this.navigation.getMenu();
        int size = SequencesKt.count(MenuKt.getChildren(menu));
        // Tail margin plus half the tail width, subtracted from the item-centre position in both
        // side cases.
        int adjustment = this.resources.dimension(Dimens.popup_tail_margin) + this.resources.dimension(Dimens.popup_tail_width) / 2;
        switch (alignment) {
            case LEFT: {
                gravity = 8388659;
                // Measured from the left edge to item itemId's centre: width 100, item 1 and
                // adjustment 20 give 100 + 50 - 20 = 130.
                offsetX = itemId * viewWidth + viewWidth / 2 - adjustment;
                Pair pair = PairFactory.of(offsetX, gravity);
                return pair;
            }
            case RIGHT: {
                gravity = 8388661;
                // Measured from the right edge: size 5, item 4, width 100 and adjustment 20 give
                // 1*100 - 50 - 20 = 30.
                offsetX = (size - itemId) * viewWidth - viewWidth / 2 - adjustment;
                Pair pair = PairFactory.of(offsetX, gravity);
                return pair;
            }
            case CENTER: {
                Pair pair = PairFactory.of(0, 48);
                return pair;
            }
            default:
                Unreachable.fail();
                return null;
        }
    }

    public final void dismissAfter(long duration) {
        // A zero or negative duration leaves the popup open until it is dismissed elsewhere.
        if (duration > 0L) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The posted callback keeps this window reachable until it fires, and it runs dismiss
            // on the main thread.
            handler.postDelayed(() -> dismissPopup(this), duration);
        }
    }

    public final void updateTailIcons(Alignment2 alignment) {
        // Passes true only for the tail view matching the alignment and false for the other two.
        TailPopupBinding current = this.binding;
        if (current == null) {
            RuntimeChecks.throwUninitializedProperty("binding");
            current = null;
        }
        AppCompatImageView leftTail = current.leftTail;
        ToolbarHelper.setVisible(leftTail, alignment == Alignment2.LEFT, null, 2, null);
        current = this.binding;
        if (current == null) {
            RuntimeChecks.throwUninitializedProperty("binding");
            current = null;
        }
        AppCompatImageView centerTail = current.centerTail;
        ToolbarHelper.setVisible(centerTail, alignment == Alignment2.CENTER, null, 2, null);
        current = this.binding;
        if (current == null) {
            RuntimeChecks.throwUninitializedProperty("binding");
            current = null;
        }
        AppCompatImageView rightTail = current.rightTail;
        ToolbarHelper.setVisible(rightTail, alignment == Alignment2.RIGHT, null, 2, null);
    }

    public final void bind(MessageState.Show state, ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.binding = TailPopupBinding.inflate(inflater, container, false);
        TailPopupBinding inflated = this.binding;
        if (inflated == null) {
            RuntimeChecks.throwUninitializedProperty("binding");
            inflated = null;
        }
        this.setContentView(inflated.getRoot());
        TailPopupBinding current = this.binding;
        if (current == null) {
            RuntimeChecks.throwUninitializedProperty("binding");
            current = null;
        }
        current.message.setText(state.getText());
        // Color 0 is fully transparent, so only the inflated layout and its tail show.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        // The state's position is used as the navigation item index, which also drives tail
        // alignment and offset.
        this.showAt(state.getPosition());
        this.dismissAfter(state.getDuration());
    }

    public final void showAt(int itemId) {
        // Child 0 of the navigation view is cast to NavigationItemsView, and its itemId-th child
        // is the anchor.
        View menuView = this.navigation.getChildAt(0);
        View view = ViewGroupKt.get((NavigationItemsView) menuView, itemId);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // MeasureSpec mode 0 is UNSPECIFIED, so the content reports its natural height, which the
        // y position below needs.
        this.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        Alignment2 alignment = this.tailPositionFor(itemId);
        this.updateTailIcons(alignment);
        Pair offset = this.calculateOffset(alignment, itemId, view.getWidth());
        // y is the item's screen top minus the popup height, so the popup's bottom meets the
        // item's top: top 1800 and height 120 give 1680.
        this.showAtLocation(view, ((Number) offset.f()).intValue(), ((Number) offset.e()).intValue(),
                location[1] - this.getContentView().getMeasuredHeight());
    }
}
