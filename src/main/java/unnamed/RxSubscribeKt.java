/*
 * Adapts Kotlin function callbacks to RxJava subscribe calls for Completable, Flowable, Observable
 * and Single. Three shared no-op functions act as sentinels. The converters compare by identity
 * and swap each sentinel for a ready-made RxFunctionDefaults object, wrap any other function, and
 * pass null through as null. The $default variants read a bitmask to substitute sentinels for
 * arguments the caller left out, then delegate.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RxSubscribeKt {

  /**
   * Sentinels are matched with ==, so only these exact instances take the shortcut, and any other
   * do-nothing function gets wrapped.
   */
  public static final Function1 emptyOnNext = ValueIgnorer.INSTANCE;

  public static final Function0 emptyOnComplete = NoOpAction.INSTANCE;

  public static final Function1 emptyOnError = ThrowableIgnorer.INSTANCE;

  public static final Consumer toOnNextConsumer(Function1 function1) {
    Consumer consumer;
    if (function1 == emptyOnNext) {
      consumer = RxFunctionDefaults.noOpConsumer();
    } else {
      consumer = function1 != null ? new FunctionConsumer(function1) : null;
    }
    return consumer;
  }

  public static final RxAction toAction(Function0 function0) {
    RxAction action;
    if (function0 == emptyOnComplete) {
      action = RxFunctionDefaults.NO_OP_ACTION;
    } else {
      action = function0 != null ? new InvokeRunnable(function0) : null;
    }
    return action;
  }

  public static final Consumer toOnErrorConsumer(Function1 function1) {
    Consumer consumer;
    // The error sentinel maps to RxFunctionDefaults.DEFAULT_ERROR_HANDLER rather than to a wrapped
    // ThrowableIgnorer.
    if (function1 == emptyOnError) {
      consumer = RxFunctionDefaults.DEFAULT_ERROR_HANDLER;
    } else {
      consumer = function1 != null ? new FunctionConsumer(function1) : null;
    }
    return consumer;
  }

  public static final Disposable subscribeCompletable(
      Completable completable, Function1 function1, Function0 function0) {
    // With both defaults, the no-argument subscribe is used. With only the error default, the
    // one-argument Action overload is used. Otherwise both callbacks are passed, and the error
    // callback is wrapped directly because it cannot be the sentinel.
    if (function1 == emptyOnError && function0 == emptyOnComplete) {
      Disposable subscribe = completable.subscribe();
      return subscribe;
    } else if (function1 == emptyOnError) {
      Disposable subscribe2 = completable
          .subscribe(new InvokeRunnable(function0));
      return subscribe2;
    } else {
      Disposable subscribe3 = completable.subscribe(toAction(function0), new FunctionConsumer(function1));
      return subscribe3;
    }
  }

  /**
   * Parameters run error, complete, next, which reverses RxJava's own next, error, complete order.
   */
  public static final Disposable subscribeFlowable(
      Flowable flowable, Function1 onError, Function0 function0,
      Function1 function1) {
    Disposable subscribe = flowable
        .subscribe(toOnNextConsumer(function1), toOnErrorConsumer(onError), toAction(function0));
    return subscribe;
  }

  public static final Disposable subscribeObservable(Observable observable, Function1 function1, Function0 function0, Function1 function12) {
    Disposable subscribe = observable.subscribe(toOnNextConsumer(function12), toOnErrorConsumer(function1), toAction(function0));
    return subscribe;
  }

  public static Disposable subscribeCompletable$default(
      Completable completable, Function1 function1, Function0 function0, int i, Object obj) {
    // Bit 1 replaces the error callback and bit 2 replaces the completion callback; the trailing
    // Object is not read.
    if ((i & 1) != 0) {
      function1 = emptyOnError;
    }
    if ((i & 2) != 0) {
      function0 = emptyOnComplete;
    }
    return RxSubscribeKt.subscribeCompletable(completable, function1, function0);
  }

  public static Disposable subscribeFlowable$default(
      Flowable flowable, Function1 function1, Function0 function0, Function1 function12, int n, Object object) {
    // Bit 4 adds the next callback, so a mask of 5 defaults error and next but keeps the caller's
    // completion callback.
    if ((n & 1) != 0) {
      function1 = emptyOnError;
    }
    if ((n & 2) != 0) {
      function0 = emptyOnComplete;
    }
    if ((n & 4) != 0) {
      function12 = emptyOnNext;
    }
    return RxSubscribeKt.subscribeFlowable(flowable, function1, function0, function12);
  }

  public static Disposable subscribeObservable$default(Observable observable, Function1 function1, Function0 function0, Function1 function12, int n, Object object) {
    if ((n & 1) != 0) {
      function1 = emptyOnError;
    }
    if ((n & 2) != 0) {
      function0 = emptyOnComplete;
    }
    if ((n & 4) != 0) {
      function12 = emptyOnNext;
    }
    return RxSubscribeKt.subscribeObservable(observable, function1, function0, function12);
  }

  /**
   * Success goes through toOnNextConsumer, so emptyOnNext yields the no-op consumer; the error
   * callback comes first and success second.
   */
  public static final Disposable subscribeSingle(Single single, Function1 function1,
                                                Function1 function12) {
    Disposable subscribe = single.subscribe(RxSubscribeKt.toOnNextConsumer(function12), RxSubscribeKt.toOnErrorConsumer(function1));
    return subscribe;
  }

  public static Disposable subscribeSingle$default(final Single single, Function1 function1, Function1 function12, final int i, final Object o) {
    // Here bit 2 selects the success callback, not completion as in the other default variants.
    if ((i & 1) != 0) {
      function1 = emptyOnError;
    }
    if ((i & 2) != 0) {
      function12 = emptyOnNext;
    }
    return subscribeSingle(single, function1, function12);
  }
}
