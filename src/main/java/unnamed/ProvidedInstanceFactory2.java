/*
 * Factory whose get pulls a LayoutThemeConfiguration from delegate, passes it through
 * module.applyDefaultPadding, and returns the outcome of Preconditions3.checkNotNull on that
 * result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidedInstanceFactory2 implements Factory2 {
    public final PaddingHelper module;
    public final Provider delegate;

    public ProvidedInstanceFactory2(PaddingHelper module, Provider delegate) {
        this.module = module;
        this.delegate = delegate;
    }

    public static ProvidedInstanceFactory2 create(PaddingHelper module, Provider delegate) {
        return new ProvidedInstanceFactory2(module, delegate);
    }

    public static LayoutThemeConfiguration provideChecked(
            PaddingHelper module,
                LayoutThemeConfiguration layoutThemeConfiguration) {
        return (LayoutThemeConfiguration) Preconditions3.checkNotNull(module.applyDefaultPadding(layoutThemeConfiguration));
    }

    @Override
    public LayoutThemeConfiguration get() {
        // Nothing is cached here, so every call repeats the delegate lookup and the padding step.
        return provideChecked(module, (LayoutThemeConfiguration) delegate.get());
    }
}
