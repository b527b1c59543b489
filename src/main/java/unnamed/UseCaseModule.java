package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The module UseCaseFactory calls: createUseCase.
 */
public interface UseCaseModule {
    MessageStream createUseCase(AppTheme theme, CompletableRegistry registry, Function1 function1);
}
