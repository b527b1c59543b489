/*
 * Factory that builds a Kotlin Function1 by passing a LayoutSpec and a BlogEntryEntityApi to the
 * module's createFunction. get resolves both providers on every call. The static provideFunction
 * performs the same step for callers that already hold both inputs.
 */
package unnamed;

import com.evtetec.api.unison.entity.blog.BlogEntryEntityApi;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

public final class FunctionFactory implements Factory2 {
  public final FunctionModule module;
  public final Provider<LayoutSpec> firstProvider;
  public final Provider<BlogEntryEntityApi> secondProvider;

  public FunctionFactory(final FunctionModule module,
                         final Provider<LayoutSpec> firstProvider,
                         final Provider<BlogEntryEntityApi> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static FunctionFactory create(final FunctionModule module,
                                       final Provider<LayoutSpec> firstProvider,
                                       final Provider<BlogEntryEntityApi> secondProvider) {
    return new FunctionFactory(module, firstProvider, secondProvider);
  }

  public static Function1 provideFunction(
          final FunctionModule module,
          final LayoutSpec first,
          final BlogEntryEntityApi second) {
    return Preconditions3.checkNotNull(module.createFunction(first, second));
  }

  @Override
  public Function1 get() {
    // The LayoutSpec provider is asked before the BlogEntryEntityApi provider.
    return provideFunction(module, firstProvider.get(), secondProvider.get());
  }
}
