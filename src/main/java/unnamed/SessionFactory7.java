/*
 * Factory that obtains SingleProviders from ApplicationProviders for an AppContext fetched from
 * its provider. Each get pulls the context afresh and delegates to the static provide, which can
 * be called without an instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionFactory7 implements Factory2 {
    public final ApplicationProviders module;
    public final Provider contextProvider;

    public SessionFactory7(ApplicationProviders core, Provider context) {
        this.module = core;
        this.contextProvider = context;
    }

    public static SessionFactory7 create(ApplicationProviders core, Provider context) {
        return new SessionFactory7(core, context);
    }

    public static SingleProviders provide(ApplicationProviders core, AppContext context) {
        return (SingleProviders) Preconditions3.checkNotNull(core.provideSingleProviders(context));
    }

    @Override
    public SingleProviders get() {
        return provide(this.module, (AppContext) this.contextProvider.get());
    }
}
