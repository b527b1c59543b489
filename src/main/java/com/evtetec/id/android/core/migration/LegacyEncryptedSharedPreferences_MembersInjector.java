/*
 * Writes a Stumper into the stumper field of a LegacyEncryptedSharedPreferences. Each
 * injectMembers call fetches a Stumper from the provider given to create and passes it to
 * injectStumper. The wrapper's init asks the component to inject it, and getAll needs this field
 * set before it can log.
 */
package com.evtetec.id.android.core.migration;

import com.evtetec.id.android.core.logging.Stumper;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector for LegacyEncryptedSharedPreferences: writes its Stumper.
 */
public final class LegacyEncryptedSharedPreferences_MembersInjector implements MembersInjector<LegacyEncryptedSharedPreferences> {
    private final Provider<Stumper> stumperProvider;

    private LegacyEncryptedSharedPreferences_MembersInjector(Provider<Stumper> stumperProvider) {
        this.stumperProvider = stumperProvider;
    }

    @Override
    public void injectMembers(LegacyEncryptedSharedPreferences instance) {
        injectStumper(instance, stumperProvider.get());
    }

    public static MembersInjector<LegacyEncryptedSharedPreferences> create(Provider<Stumper> stumperProvider) {
        return new LegacyEncryptedSharedPreferences_MembersInjector(stumperProvider);
    }

    public static void injectStumper(LegacyEncryptedSharedPreferences instance, Stumper stumper) {
        instance.stumper = stumper;
    }
}
