/*
 * Provider-style factory that yields the child FragmentManager of the FragmentAccessor it was
 * built with. get() and the static providesFragmentManager share one code path, and create() is a
 * static alternative to the constructor.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerFactory implements Factory2 {
    public final FragmentAccessor module;

    @Override
    public FragmentManager get() {
        return providesFragmentManager(this.module);
    }

    public FragmentManagerFactory(FragmentAccessor module) {
        this.module = module;
    }

    public static FragmentManagerFactory create(FragmentAccessor module) {
        return new FragmentManagerFactory(module);
    }

    public static FragmentManager providesFragmentManager(FragmentAccessor module) {
        // The child manager passes through Preconditions3.checkNotNull before it is returned.
        return Preconditions3.checkNotNull(module.getChildFragmentManager());
    }
}
