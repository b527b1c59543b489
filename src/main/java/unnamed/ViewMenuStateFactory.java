/*
 * Factory that hands ViewMenuFactory.build a builder, menu data and a dialog fragment, then passes
 * the result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * Each get() pulls the component builder, the menu's data and the dialog fragment from their providers and has the module build
 * a new state.
 */
public final class ViewMenuStateFactory implements Factory2 {
    public final ViewMenuFactory module;
    public final Provider stateProvider;
    public final Provider requestProvider;
    public final Provider dialogProvider;

    public ViewMenuStateFactory(ViewMenuFactory viewMenuFactory, Provider provider, Provider provider2, Provider provider3) {
        this.module = viewMenuFactory;
        // Despite its name, this provider supplies the ViewMenuState.Builder, not a finished
        // state.
        this.stateProvider = provider;
        // Supplies the ViewMenuData.
        this.requestProvider = provider2;
        this.dialogProvider = provider3;
    }

    public static ViewMenuStateFactory create(ViewMenuFactory viewMenuFactory, Provider provider, Provider provider2, Provider provider3) {
        return new ViewMenuStateFactory(viewMenuFactory, provider, provider2, provider3);
    }

    public static ViewMenuState provideViewMenuState(ViewMenuFactory viewMenuFactory, ViewMenuState.Builder builder, ViewMenuData data, ViewMenuDialogFragment viewMenuDialogFragment) {
        // Static, so the same build can be run without a factory instance.
        return Preconditions3.checkNotNull(viewMenuFactory.build(builder, data, viewMenuDialogFragment));
    }

    @Override
    public ViewMenuState get() {
        // Each provider must yield exactly the type it is cast to here, or get throws
        // ClassCastException.
        return provideViewMenuState(this.module, (ViewMenuState.Builder) this.stateProvider.get(), (ViewMenuData) this.requestProvider.get(), (ViewMenuDialogFragment) this.dialogProvider.get());
    }
}
