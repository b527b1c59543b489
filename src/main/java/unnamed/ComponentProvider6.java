/*
 * Supplies an EntityHeaderModel by asking a SearchEntityModule to create one and passing the
 * result through Preconditions3.checkNotNull.
 */
package unnamed;

public final class ComponentProvider6 implements Factory2 {
    public final SearchEntityModule module;

    public ComponentProvider6(SearchEntityModule searchEntityModule) {
        this.module = searchEntityModule;
    }

    public static ComponentProvider6 create(SearchEntityModule searchEntityModule) {
        return new ComponentProvider6(searchEntityModule);
    }

    /**
     * get() delegates here, so every call invokes createHeaderModel again; nothing is cached in
     * this provider.
     */
    public static EntityHeaderModel getHeaderModel(SearchEntityModule searchEntityModule) {
        return Preconditions3.checkNotNull(searchEntityModule.createHeaderModel());
    }

    @Override
    public EntityHeaderModel get() {
        return getHeaderModel(this.module);
    }
}
