/*
 * Populates an existing AccountStorage through injectMembers, which calls get() on the
 * account-access, Gson, telemetry and Stumper providers in that order and passes each result to a
 * static setter that writes one field. create is the only way to build the injector, as the
 * constructor is private. The static setters also work alone, for example to give an
 * AccountStorage a specific Gson without any provider.
 */
package com.evtetec.id.android.storage.account;

import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.google.gson.Gson;

/**
 * Sets four fields on an existing AccountStorage, including a Gson under the name gson.
 * Constructor order is access, gson, telemetry, stumper, and create must match it.
 */
public final class AccountStorage_MembersInjector implements MembersInjector<AccountStorage> {
    private final Provider<AccountAccess> accountAccessProvider;
    /**
     * This provider is read on each injectMembers call; whether that yields a shared Gson or a new
     * one depends on how the provider is bound, not on this class.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Stumper> stumperProvider;
    private final Provider<Telemetry> telemetryProvider;

    private AccountStorage_MembersInjector(Provider<AccountAccess> provider, Provider<Gson> provider2, Provider<Telemetry> provider3, Provider<Stumper> provider4) {
        this.accountAccessProvider = provider;
        this.gsonProvider = provider2;
        this.telemetryProvider = provider3;
        this.stumperProvider = provider4;
    }

    public static MembersInjector<AccountStorage> create(Provider<AccountAccess> provider, Provider<Gson> provider2, Provider<Telemetry> provider3, Provider<Stumper> provider4) {
        return new AccountStorage_MembersInjector(provider, provider2, provider3, provider4);
    }

    public void injectMembers(AccountStorage accountStorage) {
        injectAccountAccess(accountStorage, this.accountAccessProvider.get());
        injectGson(accountStorage, this.gsonProvider.get());
        injectTelemetry(accountStorage, this.telemetryProvider.get());
        injectStumper(accountStorage, this.stumperProvider.get());
    }

    public static void injectAccountAccess(AccountStorage accountStorage, AccountAccess accountAccess) {
        accountStorage.accountAccess = accountAccess;
    }

    /**
     * The parameter name gsonContext differs from the field name, but the value is stored
     * unchanged in accountStorage.gson.
     */
    public static void injectGson(AccountStorage accountStorage, Gson gsonContext) {
        accountStorage.gson = gsonContext;
    }

    public static void injectTelemetry(AccountStorage accountStorage, Telemetry telemetry) {
        accountStorage.telemetry = telemetry;
    }

    public static void injectStumper(AccountStorage accountStorage, Stumper stumper) {
        accountStorage.stumper = stumper;
    }
}
