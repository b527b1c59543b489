/*
 * Supplies an EventBus from NymModule.provideEventBus. On every get call it pulls a NymRequest and
 * an Application from its two providers, and it passes the result through
 * Preconditions3.checkNotNull before returning it.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ApplicationServiceFactory implements Factory2
{
    public final Provider applicationProvider;
    public final NymModule module;
    public final Provider nymRequestProvider;
    
    /**
     * Argument order matters: the second argument must yield the NymRequest and the third the
     * Application, or the casts in get fail.
     */
    public ApplicationServiceFactory(final NymModule nymModule, final Provider provider, final Provider provider2) {
        this.module = nymModule;
        this.nymRequestProvider = provider;
        this.applicationProvider = provider2;
    }
    
    public static ApplicationServiceFactory create(final NymModule nymModule, final Provider provider, final Provider provider2) {
        return new ApplicationServiceFactory(nymModule, provider, provider2);
    }
    
    public static EventBus provide(final NymModule nymModule, final NymRequest nymRequest, final Application application) {
        return Preconditions3.checkNotNull(nymModule.provideEventBus(nymRequest, application));
    }
    
    @Override
    public EventBus get() {
        return provide(this.module, (NymRequest)this.nymRequestProvider.get(), (Application)this.applicationProvider.get());
    }
}
