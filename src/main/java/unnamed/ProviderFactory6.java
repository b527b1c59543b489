/*
 * Factory for a PaddingProvider. get reads a Boolean from the held provider, unboxes it and asks
 * the module for the matching padding. The result goes through Preconditions3.checkNotNull, and a
 * null Boolean throws NullPointerException on unboxing.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory6 implements Factory2 {
    public final PaddingModule module;
    public final Provider provider;
    
    public ProviderFactory6(PaddingModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }
    
    public static ProviderFactory6 create(PaddingModule module, Provider provider) {
        return new ProviderFactory6(module, provider);
    }
    
    public static PaddingProvider provideResult(PaddingModule module, boolean supported) {
        return (PaddingProvider) Preconditions3.checkNotNull(module.paddingFor(supported));
    }
    
    @Override
    public PaddingProvider get() {
        return ProviderFactory6.provideResult(this.module, (Boolean)this.provider.get());
    }
    
}
