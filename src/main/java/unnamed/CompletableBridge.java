/*
 * Turns a suspending block into an RxJava Completable. createCompletable refuses a context that
 * holds a Job and otherwise builds the Completable on AppScope. Each subscription then runs
 * subscribeInScope, which starts a fresh coroutine in the scope's context merged with the given
 * one and ties its cancellation to the emitter's disposal.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class CompletableBridge {
    public static final Completable createCompletableFromScope(CoroutineScope coroutineScope, CoroutineContext coroutineContext, Function2 function2) {
        return Completable.create(completableEmitter -> CompletableBridge.subscribeInScope(coroutineScope, coroutineContext, function2, completableEmitter));
    }

    public static Completable createCompletableDefaults(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) {
        // Bit 0 of i stands for an omitted context and swaps in EmptyCoroutineContext; obj is not
        // read.
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return CompletableBridge.createCompletable(coroutineContext, function2);

    }

    public static final Completable createCompletable(CoroutineContext coroutineContext, Function2 function2) {
        // As the message below says, the lifetime must come from the Disposable, so only a
        // Job-free context proceeds.
        if (coroutineContext.get(Job.Key) == null) {
            return CompletableBridge.createCompletableFromScope(AppScope.INSTANCE, coroutineContext, function2);
        }
        ContextGuard.fail("Completable context cannot contain job in it. Its lifecycle should be managed via Disposable handle. Had ", coroutineContext);
        return null;
    }

    public static void subscribeInScope(CoroutineScope coroutineScope, CoroutineContext coroutineContext, Function2 function2, CompletableEmitter completableEmitter) {
        CoroutineContext withScopeContext = CoroutineContextKt.withScopeContext(coroutineScope, coroutineContext);
        kotlinx.coroutines.a completableCoroutine = new CompletableCoroutine(withScopeContext, completableEmitter);
        // The cancel hook is set on the emitter before the block starts, so a dispose at any point
        // after subscription reaches the coroutine.
        completableEmitter.a(new CancelOnDispose(completableCoroutine));
        completableCoroutine.P0(CoroutineStartMode.DEFAULT, completableCoroutine, function2);
    }


}
