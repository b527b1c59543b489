package unnamed;

public abstract class ParentBindingModule implements BindingFactory {

    public static ParentBinding provideParentBinding(ParentComponent component) {
        // A null parent binding fails provision here instead of being injected.
        return (ParentBinding) ProvisionChecks.checkNotNull(component.getParentBinding());
    }
}
