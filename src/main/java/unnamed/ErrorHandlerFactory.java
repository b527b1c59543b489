/*
 * Builds a WelcomeScreenController whose error callback forwards each Throwable to the given
 * Function2, tagged with the controller's class name, and returns Kotlin's Unit as the lambda
 * requires.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerFactory {
    public final WelcomeScreenController createSaver(SavedStateRegistry registry, Function2 function2, ActivityHelper onYesRunnable) {
        return new WelcomeScreenController(registry, throwable -> reportError(function2, (Throwable) throwable), onYesRunnable);
    }

    public static Unit reportError(Function2 function2, Throwable it) {
        function2.invoke(WelcomeScreenController.class.getName(), it);
        return Unit.INSTANCE;
    }
}
