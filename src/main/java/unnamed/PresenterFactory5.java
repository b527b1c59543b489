/*
 * Supplies a Function1 by resolving a TitleFormatter from its provider on each get and passing it
 * to the module's provideFormatFunction. The static provide makes that call and routes the result
 * through Preconditions3.checkNotNullFromProvides. create only builds the factory.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

public final class PresenterFactory5 implements Factory2<Function1> {
  public final FormatterModule module;
  public final Provider<TitleFormatter> titleFormatterProvider;

  public PresenterFactory5(FormatterModule module,
      Provider<TitleFormatter> titleFormatterProvider) {
    this.module = module;
    this.titleFormatterProvider = titleFormatterProvider;
  }

  @Override
  public Function1 get() {
    return provide(module, titleFormatterProvider.get());
  }

  public static PresenterFactory5 create(FormatterModule module,
      Provider<TitleFormatter> titleFormatterProvider) {
    return new PresenterFactory5(module, titleFormatterProvider);
  }

  public static Function1 provide(FormatterModule instance, TitleFormatter titleFormatter) {
    return Preconditions3.checkNotNullFromProvides(instance.provideFormatFunction(titleFormatter));
  }
}
