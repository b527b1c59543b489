package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility state of a selectable row: the row is marked selected or not, and its click action
 * is announced with the row's title.
 */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    public static void applySelection(View view, boolean selected, String title) {
        view.setSelected(selected);
        ViewCompat.replaceAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, title, null);
    }
}
