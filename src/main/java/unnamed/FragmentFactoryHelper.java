/*
 * Creates a fragment by passing the request straight to the given provider, adding nothing else.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactoryHelper {
    public static final Fragment createFragment(final FragmentProvider fragmentProvider, final FragmentRequest fragmentRequest) {
        return fragmentProvider.create(fragmentRequest);
    }
}
