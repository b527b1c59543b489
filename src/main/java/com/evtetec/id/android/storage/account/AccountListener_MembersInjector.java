/*
 * Sets four fields of an existing AccountListener: account access, secure storage, telemetry and a
 * Stumper. create passes its arguments to the private constructor in the order access, storage,
 * telemetry, stumper. injectMembers fetches one value from each provider in that same order and
 * hands it to the static setter for that field.
 */
package com.evtetec.id.android.storage.account;

import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountListener_MembersInjector implements MembersInjector<AccountListener> {
    /**
     * Fields are declared alphabetically, while the constructor takes telemetry third and the
     * stumper fourth.
     */
    private final Provider<AccountAccess> accountAccessProvider;
    private final Provider<LocalStorage> secureStorageProvider;
    private final Provider<Stumper> stumperProvider;
    private final Provider<Telemetry> telemetryProvider;

    private AccountListener_MembersInjector(Provider<AccountAccess> provider, Provider<LocalStorage> provider2, Provider<Telemetry> provider3, Provider<Stumper> provider4) {
        this.accountAccessProvider = provider;
        this.secureStorageProvider = provider2;
        this.telemetryProvider = provider3;
        this.stumperProvider = provider4;
    }

    public static MembersInjector<AccountListener> create(Provider<AccountAccess> provider, Provider<LocalStorage> provider2, Provider<Telemetry> provider3, Provider<Stumper> provider4) {
        return new AccountListener_MembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * The providers are read on every call, so each injection reflects what they return at that
     * time. If one throws, the fields set by earlier steps remain assigned.
     */
    public void injectMembers(AccountListener accountListener) {
        injectAccountAccess(accountListener, this.accountAccessProvider.get());
        injectSecureStorage(accountListener, this.secureStorageProvider.get());
        injectTelemetry(accountListener, this.telemetryProvider.get());
        injectStumper(accountListener, this.stumperProvider.get());
    }

    public static void injectAccountAccess(AccountListener accountListener, AccountAccess accountAccess) {
        accountListener.accountAccess = accountAccess;
    }

    /**
     * Only one LocalStorage is taken here, and it is stored as secureStorage.
     */
    public static void injectSecureStorage(AccountListener accountListener, LocalStorage localStorage) {
        accountListener.secureStorage = localStorage;
    }

    public static void injectTelemetry(AccountListener accountListener, Telemetry telemetry) {
        accountListener.telemetry = telemetry;
    }

    public static void injectStumper(AccountListener accountListener, Stumper stumper) {
        accountListener.stumper = stumper;
    }
}
