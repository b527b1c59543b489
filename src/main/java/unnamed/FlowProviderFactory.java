/*
 * Provider that builds a MessageStream on demand. get pulls a function, a theme and a registry
 * from their providers and hands them with the module to provideFlow. provideFlow calls the
 * module's createMessageStream and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

public final class FlowProviderFactory
    implements Factory2 {
  public final DaggerModule module;
  public final Provider functionProvider;
  public final Provider themeProvider;
  public final Provider registryProvider;

  public FlowProviderFactory(DaggerModule module, Provider functionProvider, Provider themeProvider, Provider registryProvider) {
    this.module = module;
    this.functionProvider = functionProvider;
    this.themeProvider = themeProvider;
    this.registryProvider = registryProvider;
  }

  public static FlowProviderFactory create(DaggerModule module, Provider functionProvider, Provider themeProvider, Provider registryProvider) {
    return new FlowProviderFactory(module, functionProvider, themeProvider, registryProvider);
  }

  public static MessageStream provideFlow(DaggerModule module, Function1 function1, Theme theme, CompletableRegistry registry) {
    return (MessageStream)Preconditions3.checkNotNull(module.createMessageStream(function1, theme, registry));
  }

  @Override
  public MessageStream get() {
    // Each call queries all three providers again and asks the module for a stream, and nothing is
    // cached here.
    return provideFlow(module, (Function1)functionProvider.get(), (Theme)themeProvider.get(), (CompletableRegistry)registryProvider.get());
  }
}
