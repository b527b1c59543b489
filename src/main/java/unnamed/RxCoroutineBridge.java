/*
 * Wraps a suspending block as an RxJava Maybe. Each subscription starts a coroutine in the
 * app-wide scope with the given context merged in, and ties that coroutine to the subscriber's
 * emitter.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class RxCoroutineBridge {

	public static final Maybe fromContext(CoroutineContext coroutineContext, final Function2 block) {
		// The context must not carry a Job, because the Maybe's lifetime is managed through its
		// disposable. When a Job is present, the guard is called with the context and null is
		// returned.
		if (coroutineContext.get(Job.Key) == null) {
			return fromScope(AppScope.INSTANCE, coroutineContext, block);
		}
		ContextGuard.check("Maybe context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had ", coroutineContext);
		return null;
	}

	public static void startInScope(CoroutineScope receiverScope, CoroutineContext context, Function2 block, MaybeEmitter emitter) {
		// Combines the receiver scope's context with the given one, so the coroutine runs under
		// both.
		final CoroutineContext newContext = CoroutineContextKt.withScopeContext(receiverScope, context);

		final kotlinx.coroutines.a coroutine = new MaybeCoroutine(newContext, emitter);
		emitter.a(new CancelOnDispose(coroutine));
		coroutine.P0(CoroutineStartMode.DEFAULT, coroutine, block);
	}

	public static final Maybe fromScope(final CoroutineScope coroutineScope, final CoroutineContext coroutineContext, final Function2 block) {
		// Nothing runs until subscription, and each subscriber starts its own coroutine.
		return Maybe.create(emitter -> startInScope(coroutineScope, coroutineContext, block, emitter));
	}
}
