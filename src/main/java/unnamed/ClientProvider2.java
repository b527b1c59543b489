/*
 * Builds a new ImpressionTracker4 on every create call, from the context given by the first
 * supplier, an empty HashSet, and the ad callback read from the settings supplier as a
 * SettingsHolder.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class ClientProvider2 implements KeySetProvider {
    public final Provider2 contextSupplier;
    public final Provider2 settingsSupplier;

    public ClientProvider2(
            final Provider2 contextSupplier,
            final Provider2 settingsSupplier
    ) {
        this.contextSupplier = contextSupplier;
        this.settingsSupplier = settingsSupplier;
    }

    @Override
    public final Object create() {
        return new ImpressionTracker4((Context)contextSupplier.get(), new HashSet(), ((SettingsHolder)settingsSupplier).getAdCallback());
    }
}
