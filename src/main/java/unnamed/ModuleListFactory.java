/*
 * Builds a CompositeSuspendHandler from a list. get() takes the list from listProvider and hands
 * it, together with the held ComponentFactory, to provide, which calls createContainer and
 * null-checks the result.
 */
package unnamed;

import dagger.internal.Provider;

import java.util.List;

public final class ModuleListFactory implements Factory2 {
    public final ComponentFactory module;
    public final Provider listProvider;

    public ModuleListFactory(ComponentFactory componentFactory, Provider listProvider) {
        this.module = componentFactory;
        this.listProvider = listProvider;
    }

    public static ModuleListFactory create(ComponentFactory componentFactory, Provider listProvider) {
        return new ModuleListFactory(componentFactory, listProvider);
    }

    public static CompositeSuspendHandler provide(ComponentFactory componentFactory, List list) {
        return (CompositeSuspendHandler) Preconditions3.checkNotNull(componentFactory.createContainer(list));
    }

    @Override
    public CompositeSuspendHandler get() {
        // The provider is asked on every get(), so each call runs createContainer again with the
        // list the provider gives at that time.
        return provide(this.module, (List) this.listProvider.get());
    }
}
