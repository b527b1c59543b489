/*
 * Each get builds a new ContextComponent around the context of the wrapped provider, which must be
 * a ContextProvider2 or the cast fails.
 */
package unnamed;

public final class ContextAwareProvider implements ObjectProvider {

    public final ObjectProvider contextProvider;

    public ContextAwareProvider(ObjectProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ContextComponent(((ContextProvider2) this.contextProvider).getContext());
    }
}
