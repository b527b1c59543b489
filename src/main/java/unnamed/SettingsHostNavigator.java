/*
 * Manages the settings screens stacked inside one host activity. showFragment adds a screen on
 * top, navigateBack pops one or finishes the host, and restoreFragments reconciles the fragment
 * manager's contents with a saved back stack. While another screen covers the root screen, the
 * root's view is hidden from accessibility services, and it is made important again after a pop.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.savedstate.SavedStateRegistry;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsHostNavigator extends BaseFragment2 {
    public final ActivityHelper host;
    public final FragmentManager fragmentManager;
    public final Function3 inflater = SettingsBindingInflater.INSTANCE;

    public SettingsHostNavigator(ActivityHelper host, FragmentManager fragmentManager, SavedStateRegistry registry, Function1 function1) {
        super(registry, "SETTINGS-HOST-ACTIVITY-SAVED_STATE-7VCXUN1ESE", function1);
        this.host = host;
        this.fragmentManager = fragmentManager;
    }

    public final void navigateBack() {
        // With one fragment or fewer left there is nothing to pop, so the host activity is
        // finished instead.
        if (this.fragmentManager.getFragments().size() > 1) {
            this.fragmentManager.popBackStackImmediate();
            // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, which restores the root screen once the
            // covering screen leaves.
            setAccessibilityImportance(1);
        } else {
            this.host.finish();
        }
    }

    public final void showFragment(String str, String str2) {
        if (this.fragmentManager.findFragmentByTag(str2) == null) {
            // A tag that is already present means the screen is showing, so a repeated call adds
            // no duplicate. 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the
            // root and its children.
            setAccessibilityImportance(4);
            // The tag doubles as the back stack entry name, and FragmentFactory builds the
            // fragment from the first string.
            FragmentTransaction addToBackStack = this.fragmentManager.beginTransaction().add(((SettingsActivityBinding) getBinding()).settingsContainer.getId(), FragmentFactory.create(str), str2).addToBackStack(str2);
            addToBackStack.commit();
        }
    }

    // Sets the accessibility importance of the root settings fragment's view
    public final void setAccessibilityImportance(int i) {
        View view;
        Fragment findFragmentByTag = this.fragmentManager.findFragmentByTag("01");
        if (findFragmentByTag == null || (view = findFragmentByTag.getView()) == null) {
            return;
        }
        view.setImportantForAccessibility(i);
    }

    @Override
    public Function3 getRenderer() {
        return this.inflater;
    }

    @Override
    public List getIntentSources() {
        return CollectionsKt.emptyList();
    }

    @Override
    public void restoreState(EventPayload2 eventPayload2, Bundle bundle) {
        restoreFragments((ToggleState) eventPayload2, bundle);
    }

    public final void showFragmentByName(String str) {
        if (str != null) {
            showFragment(str, str);
        }
    }

    public void restoreFragments(ToggleState toggleState, Bundle bundle) {
        int i;
        List<Fragment> fragments = this.fragmentManager.getFragments();
        Iterable iterable = fragments;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            i = 0;
        } else {
            Iterator it = iterable.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                if (((Fragment) it.next()) instanceof SettingsScreen && (i2 = i2 + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            i = i2;
        }
        // Example: with three settings screens present and a saved stack of size 2, navigateBack
        // runs once. With two screens and size 2, the top name is shown again, and showFragment
        // ignores it if its tag already exists.
        if (i > toggleState.getBackStack().getSize()) {
            navigateBack();
        } else if (toggleState.getBackStack().getSize() >= 1) {
            showFragmentByName(toggleState.getBackStack().getTop());
        }
    }
}
