/*
 * Supplies a fragment's arguments Bundle on each get, passing it through
 * Preconditions3.checkNotNull; wrap is a static factory over the constructor.
 */
package unnamed;

import android.os.Bundle;

public final class BundleProvider implements Factory2 {
    public final FragmentAccessor accessor;

    public BundleProvider(FragmentAccessor accessor) {
        this.accessor = accessor;
    }

    @Override
    public Bundle get() {
        return unwrap(this.accessor);
    }

    public static Bundle unwrap(FragmentAccessor fragment) {
        return Preconditions3.checkNotNull(fragment.getArguments());
    }

    public static BundleProvider wrap(FragmentAccessor fragment) {
        return new BundleProvider(fragment);
    }
}
