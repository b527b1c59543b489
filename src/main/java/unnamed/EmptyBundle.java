/*
 * Keeps one Bundle with no entries, built once by bundleOf, and returns that same instance on
 * every call.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public abstract class EmptyBundle {
    public static final Bundle EMPTY_BUNDLE = BundleKt.bundleOf(new Pair[0]);

    public static final Bundle getEmptyBundle() {
        return EMPTY_BUNDLE;
    }
}
