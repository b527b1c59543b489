package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The module PresenterFactory5 calls: provideFormatFunction.
 */
public interface FormatterModule {
    Function1 provideFormatFunction(TitleFormatter titleFormatter);
}
