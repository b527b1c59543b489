/*
 * Builds HomeFeedFragment instances whose arguments bundle carries the search key under
 * ARGUMENT_ID and an optional title under ARGUMENT_TITLE. A fragment comes either from direct
 * construction or from a caller-supplied factory function. The $default variants follow the Kotlin
 * default-argument convention: when bit 2 of the mask is set, the title is reset to null before
 * delegating.
 */
package unnamed;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;

public abstract class ArgumentFragmentFactory {
    public static HomeFeedFragment newInstance$default(SearchNavKey searchNavKey, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        return newInstance(searchNavKey, str);
    }

    public static final HomeFeedFragment newInstance(SearchNavKey searchNavKey, String str) {
        HomeFeedFragment homeFeedFragment = new HomeFeedFragment();
        homeFeedFragment.setArguments(BundleKt.bundleOf(PairFactory.of("ARGUMENT_ID", searchNavKey), PairFactory.of("ARGUMENT_TITLE", str)));
        return homeFeedFragment;
    }

    public static HomeFeedFragment newInstanceWithFactory$default(SearchNavKey searchNavKey, String str, Function0 function0, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        return newInstanceWithFactory(searchNavKey, str, function0);
    }

    public static final HomeFeedFragment newInstanceWithFactory(SearchNavKey searchNavKey, String str, Function0 fragmentFactory) {
        // The factory's result is cast to HomeFeedFragment, so a factory returning another type
        // fails here with ClassCastException.
        HomeFeedFragment invoke = (HomeFeedFragment) fragmentFactory.invoke();
        invoke.setArguments(BundleKt.bundleOf(PairFactory.of("ARGUMENT_ID", searchNavKey), PairFactory.of("ARGUMENT_TITLE", str)));
        return invoke;
    }
}
