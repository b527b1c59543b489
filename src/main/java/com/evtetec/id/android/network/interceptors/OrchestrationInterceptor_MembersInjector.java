/*
 * Sets the Stumper field of an existing OrchestrationInterceptor: create stores the provider, and
 * injectMembers fetches one value per call for injectStumper to assign.
 */
package com.evtetec.id.android.network.interceptors;

import com.evtetec.id.android.core.logging.Stumper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrchestrationInterceptor_MembersInjector implements MembersInjector<OrchestrationInterceptor> {
    private final Provider<Stumper> stumperProvider;

    private OrchestrationInterceptor_MembersInjector(Provider<Stumper> provider) {
        this.stumperProvider = provider;
    }

    public static MembersInjector<OrchestrationInterceptor> create(Provider<Stumper> provider) {
        return new OrchestrationInterceptor_MembersInjector(provider);
    }

    public void injectMembers(OrchestrationInterceptor orchestrationInterceptor) {
        injectStumper(orchestrationInterceptor, this.stumperProvider.get());
    }

    /**
     * This method is public and static, so a caller can set the field directly without building an
     * injector or a provider.
     */
    public static void injectStumper(OrchestrationInterceptor orchestrationInterceptor, Stumper stumper) {
        orchestrationInterceptor.stumper = stumper;
    }
}
