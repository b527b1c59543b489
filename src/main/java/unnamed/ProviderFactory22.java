/*
 * Factory that produces a LoadListener. get takes a SessionSource from the held provider and
 * passes it to the module's provideLoadListener. The result goes through
 * Preconditions3.checkNotNull. Each get call asks the module again.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory22 implements Factory2 {
    public final PlayerModule3 module;
    public final Provider provider;
    
    public ProviderFactory22(PlayerModule3 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }
    
    public static ProviderFactory22 create(PlayerModule3 module, Provider provider) {
        return new ProviderFactory22(module, provider);
    }
    
    public static LoadListener provideSession(PlayerModule3 module, SessionSource sessionBacked) {
        return (LoadListener) Preconditions3.checkNotNull(module.provideLoadListener(sessionBacked));
    }
    
    @Override
    public LoadListener get() {
        return ProviderFactory22.provideSession(this.module, (SessionSource)this.provider.get());
    }
    
}
