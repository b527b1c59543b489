/*
 * Launches a coroutine block that starts undispatched, choosing the dispatcher from the scope's
 * context.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public abstract class ScopeLauncher {
    public static final Job launchUndispatched(CoroutineScope coroutineScope, Function2 function2) {
        CoroutineDispatcher dispatcher = DispatcherUtils.getDispatcher(coroutineScope.getCoroutineContext());
        // With no dispatcher, or with the default one, the block launches in the scope on the
        // default dispatcher; otherwise the context is wrapped into a new scope and the dispatcher
        // that was found is wrapped before launching.
        if (dispatcher == null || Equality.areEqual(dispatcher, DispatcherProvider.getDefault())) {
            return LaunchBuilders.launch(coroutineScope, DispatcherProvider.getDefault(), CoroutineStartMode.UNDISPATCHED, function2);
        }
        return LaunchBuilders.launch(CoroutineScopeKt.CoroutineScope(new CoroutineContextWrapper(coroutineScope.getCoroutineContext())), new DispatcherWrapper(dispatcher), CoroutineStartMode.UNDISPATCHED, function2);
    }
}
