/*
 * Forwards onEvent and onFlush calls to target by enqueuing, for each call, a task on a
 * PendingDispatcher that invokes the matching target method. The Completable given to the
 * dispatcher maps the StartRequest emitted by delegateStartReq to the Completable returned by
 * target.start for it. The target and dispatcher are set once in the constructor and shared by all
 * calls.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards events to {@code target} through a dispatcher that runs them once the
 * start request has been handled by the target.
 */
public final class CompletableBridge2 implements Receiver, EventChannel {
  public final EventTarget target;
  public final PendingDispatcher dispatcher;

  public CompletableBridge2(
            EventTarget target,
           Single delegateStartReq,
           Function1 scheduler) {
    // All three arguments are required; a null one raises a NullPointerException through throw
    // null.
    if (target == null) {
      throw null;
    }
    if (delegateStartReq == null) {
      throw null;
    }
    if (scheduler == null) {
      throw null;
    }
    this.target = target;
    // Starts the target with the emitted request.
    Function1 eventCallback = request -> {
      if (request == null) {
        throw null;
      }
      return this.target.start((StartRequest) request);
    };

    // flatMapCompletable turns the single emitted request into target.start's Completable, so the
    // result completes only after that start completes.
    Completable initAndFire = delegateStartReq.flatMapCompletable(request -> {
      if (request == null) {
        throw null;
      }
      return (CompletableSource) eventCallback.invoke(request);
    });

    Completable ordered = Objects.requireNonNull(initAndFire);

    this.dispatcher = new PendingDispatcher(ordered, scheduler);
  }

  @Override
  public void onEvent(final String plugin, final String source) {
    // plugin must be non-null, while source is passed through unchecked, even when it is null.
    if (plugin == null) {
      throw null;
    }
    dispatcher.enqueue(() -> {
      target.onEvent(plugin, source);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void onFlush() {
    dispatcher.enqueue(() -> {
      target.onFlush();
      return Unit.INSTANCE;
    });
  }

}
