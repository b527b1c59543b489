package unnamed;

/**
 * Maps any input to the component's player config, ignoring the input and reading getPlayerConfig
 * again on each call.
 */
public final class SupplierMapper implements FunctionMapper {
    public final AppComponent component;

    public SupplierMapper(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object apply(Object obj) {
        return this.component.getPlayerConfig();
    }
}
