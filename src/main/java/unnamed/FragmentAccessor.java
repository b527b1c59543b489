/*
 * Wraps a non-null Fragment and exposes its saved-state registry, view-model store owner,
 * arguments and child fragment manager. A null from the fragment becomes a NullPointerException,
 * so callers always receive non-null values.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

public abstract class FragmentAccessor {

    public final Fragment fragment;

    public FragmentAccessor(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException();
        }
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public SavedStateRegistry getSavedStateRegistry() {
        SavedStateRegistry savedStateRegistry = fragment.getSavedStateRegistry();
        if (savedStateRegistry == null) {
            throw new NullPointerException();
        }
        return savedStateRegistry;
    }

    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The fragment itself serves as the ViewModelStoreOwner, so view models are scoped to this
        // fragment.
        return fragment;
    }

    public Bundle getArguments() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            // Missing arguments become the shared Bundle.EMPTY rather than null. That bundle is
            // unmodifiable, so callers must not write into the result.
            arguments = Bundle.EMPTY;
            if (arguments == null) {
                throw new NullPointerException();
            }
        }
        return arguments;
    }

    public FragmentManager getChildFragmentManager() {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if (fragmentManager == null) {
            throw new NullPointerException();
        }
        return fragmentManager;
    }
}
