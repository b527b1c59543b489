/*
 * Shows Snackbar messages, from a string resource or from plain text. When asked to, it first
 * moves the host view up to the outermost CoordinatorLayout below the window's content frame, or
 * to that frame. The static WithDefaults methods read bits of flags to reset the optional
 * arguments before delegating; showResource resolves the text through the ResourceStrings host.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHelper {
    public final ResourceStrings host;

    public SnackbarHelper(ResourceStrings host) {
        this.host = host;
    }

    /**
     * Flag bit 4 resets found to false and bit 8 resets anchor to null; for example, flags 12
     * resets both, and flags 0 keeps the values passed in.
     */
    public static void showResourceWithDefaults(SnackbarHelper helper, View view, int stringId, boolean found, View anchor, int flags, Object marker) {
         if ((flags & 4) != 0) {
            found = false;
        }

        if ((flags & 8) != 0) {
            anchor = (View)null;
        }

        helper.showResource(view, stringId, found, anchor);
    }

    public static void showMessageOnWithDefaults(SnackbarHelper helper, View view, String text, boolean found, View anchor, int flags, Object marker) {
        if ((flags & 4) != 0) {
            found = false;
        }

        if ((flags & 8) != 0) {
            anchor = (View)null;
        }

        helper.showMessageOn(view, text, found, anchor);
    }


    public final void showResource(View view, int stringId, boolean found, View anchor) {
        String message = this.host.getString(stringId);
        showMessageOn(view, message, found, anchor);
    }

    public final void showMessage(View view, String message, View anchor) {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackBar =  Snackbar.make(view, message, 0);
        if (anchor != null) {
            // An anchor view makes the Snackbar appear above that view instead of at the bottom of
            // its parent.
            snackBar.setAnchorView(anchor);
        }
        snackBar.show();
    }

    // Walks up to the content frame, preferring the outermost CoordinatorLayout on the way.
    public final View findParent(View view) {
        View currentView = view;
        CoordinatorLayout coordinatorLayout = null;

        // Every CoordinatorLayout met overwrites the last one, so the one closest to the content
        // frame wins.
        while (currentView != null) {
            if (currentView instanceof CoordinatorLayout) {
                coordinatorLayout = (CoordinatorLayout)currentView;
            }

            if (currentView instanceof FrameLayout && currentView.getId() == android.R.id.content) {
                break;
            }

            ViewParent parent = currentView.getParent();
            // The root view's parent is not a View, so the walk ends with null when no content
            // frame lies above.
            currentView = parent instanceof View ? (View) parent : null;
        }

        // A CoordinatorLayout wins first, then the content frame; when the walk ran off the top
        // without finding either, the original view is used.
        if (coordinatorLayout != null) {
            return coordinatorLayout;
        }
        if (currentView == null) {
            return view;
        }
        return currentView;
    }

    public final void showMessageOn(View view, String message, boolean found, View anchor) {
        // With found false the Snackbar attaches to the given view as is, with no search upward.
        showMessage(found ? findParent(view) : view, message, anchor);
    }
}
