/*
 * Accepts only FragmentKey.Target keys and never produces a fragment: createFragment checks its
 * argument, then calls SingleFactory.throwUnsupported.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory3 implements Colors {
    @Override
    public Fragment create(FragmentKey fragmentKey) {
        return createFragment((FragmentKey.Target) fragmentKey);
    }

    public Fragment createFragment(FragmentKey.Target target) {
        Intrinsics.checkNotNullParameter(target, "");
        SingleFactory.throwUnsupported(null, 1, null);
        // Makes sure the method cannot return normally even if the preceding call returns.
        throw new NothingValueException();
    }
}
