/*
 * Wraps another Window.Callback and forwards each callback it overrides to it, adding one hook on
 * content changes. Callers register Function0<Boolean> actions in the list returned by
 * getContentChangeActions. On each onContentChanged the actions run first, and then the wrapped
 * callback is told. An action that returns true stays registered and runs again on the next
 * change, while one that returns false is removed after that run. The menu and panel callbacks
 * throw NullPointerException for a null menu or item instead of forwarding it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ContentChangeWindowCallback implements Window.Callback {

    /**
     * Receives every forwarded call, and its return value is passed back unchanged.
     */
    public final Window.Callback delegate;
    /**
     * A mutable list that callers add to through the getter. Actions stay in insertion order and
     * run in that order.
     */
    public final List<Function0<Boolean>> contentChangeActions;

    /**
     * A null delegate fails here, so the forwarding methods never need their own check.
     */
    public ContentChangeWindowCallback(Window.Callback delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = delegate;
        this.contentChangeActions = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so adding to it registers an action for the next
     * content change.
     */
    public final List<Function0<Boolean>> getContentChangeActions() {
        return contentChangeActions;
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return delegate.dispatchTouchEvent(event);
    }

    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    public void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    public void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    /**
     * Each action's Boolean is unboxed, so an action that returns null throws
     * NullPointerException. In that case the wrapped callback is not reached for this change.
     */
    public void onContentChanged() {
        // Runs each registered action and drops those that return false.
        CollectionsKt.removeAll(
                contentChangeActions,
                boolTruePred -> !(Boolean) ((Function0) boolTruePred).invoke()
        );
        // Runs after the actions, so the wrapped callback sees the change only once every action
        // has run and the list has been pruned.
        delegate.onContentChanged();
    }

    /**
     * Here and in the other menu callbacks, only the menu or item argument is checked for null.
     * The View and feature id are passed on as given.
     */
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (menu == null) {
            throw new NullPointerException("menu");
        }
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    public View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    /**
     * A null item throws NullPointerException naming "item" before the delegate is called.
     */
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item == null) {
            throw new NullPointerException("item");
        }
        return delegate.onMenuItemSelected(featureId, item);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu == null) {
            throw new NullPointerException("menu");
        }
        return delegate.onMenuOpened(featureId, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
        if (menu == null) {
            throw new NullPointerException("menu");
        }
        delegate.onPanelClosed(featureId, menu);
    }

    /**
     * The View argument may be null and is forwarded as is; only the menu is required.
     */
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        if (menu == null) {
            throw new NullPointerException("menu");
        }
        return delegate.onPreparePanel(featureId, v, menu);
    }

    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    /**
     * This overload and the typed onWindowStartingActionMode forward directly, the same as their
     * simpler forms.
     */
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }
}
