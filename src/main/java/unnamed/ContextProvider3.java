/*
 * Supplies a Context: it gets a context from the source, which must be an
 * ApplicationContextSource, passes it through the factory's getContext, and requires the result to
 * be non-null.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider3 implements KeySetProvider {

    public ContextProvider3(NavigationConfig factory, Provider2 source) {
        this.factory = factory;
        this.source = source;
    }

    @Override
    public final Object get() {
        Context context = ((ApplicationContextSource) this.source).provideContext();
        Context retQ = this.factory.getContext(context);
        Preconditions3.checkNotNull(retQ);
        return retQ;
    }

    public final NavigationConfig factory;

    public final Provider2 source;
}
