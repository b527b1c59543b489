/*
 * Provider for ComponentFactory2. get pulls a builder from the injected provider on every call and
 * passes it to AppModule.buildComponentFactory, and the result goes through
 * Preconditions3.checkNotNullFromProvides. The static provideInstance does the same work without a
 * factory instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class BindingFactory implements Factory2 {

  public final AppModule module;

  public final Provider provider;

  public BindingFactory(AppModule appModule, Provider provider) {
    this.module = appModule;
    this.provider = provider;
  }

  public static BindingFactory create(AppModule module, Provider<ComponentFactory2.Builder> provider) {
    return new BindingFactory(module, provider);
  }

  public static ComponentFactory2 provideInstance(AppModule module, ComponentFactory2.Builder builder) {
    return (ComponentFactory2) Preconditions3.checkNotNullFromProvides(module.buildComponentFactory(builder));
  }

  @Override
  public ComponentFactory2 get() {
    return provideInstance(module, (ComponentFactory2.Builder) provider.get());
  }
}
