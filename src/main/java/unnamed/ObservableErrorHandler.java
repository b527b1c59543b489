/*
 * Wraps an observable with theme settings and an error callback. createObservableHandler reads the
 * application theme and sort menu theme once, when the wrapper is created. The wrapper's errors go
 * to handleError, which passes ListRequest's class name and the throwable to the caller's
 * two-argument handler.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservableErrorHandler {
    public static Unit handleError(Function2 function2, Throwable throwable) {
        // A null throwable throws NullPointerException here, before the handler is called.
        throwable.getClass();
        function2.invoke(ListRequest.class.getName(), throwable);
        return Unit.INSTANCE;
    }

    public final ErrorHandledObservable createObservableHandler(Observable source, SortMenuViewDependencies themeRepository, Function2 errorHandler) {
        source.getClass();
        themeRepository.getClass();
        errorHandler.getClass();
        return new ErrorHandledObservable(themeRepository.getApplicationTheme(), themeRepository.getSortMenuThemeConfiguration(), source, th -> {
            return handleError(errorHandler, (Throwable) th);
        });
    }
}
