/*
 * Provides ItemStore3 from an ItemStoreModule. get() and the static provideResult both call
 * provideItemStore and pass the result through Preconditions3.checkNotNull, so each get() asks the
 * module anew.
 */
package unnamed;

public final class ComponentProviderFactory2 implements Factory2 {
    public final ItemStoreModule module;

    public ComponentProviderFactory2(ItemStoreModule module) {
        this.module = module;
    }

    public static ComponentProviderFactory2 create(ItemStoreModule playerModule) {
        return new ComponentProviderFactory2(playerModule);
    }

    public static ItemStore3 provideResult(ItemStoreModule playerModule) {
        return Preconditions3.checkNotNull(playerModule.provideItemStore());
    }

    @Override
    public ItemStore3 get() {
        return provideResult(this.module);
    }
}
