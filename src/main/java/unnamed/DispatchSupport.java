/*
 * Resumes coroutine continuations in one of three ways: through their dispatcher, by queueing them
 * on the shared event loop from EventLoopHolder, or by running them at once on the current thread
 * inside that loop. dispatchResume tries those in that order. The direct path runs the delegate
 * under its thread context and then drains queued events. resumeUnconfinedLoop applies the
 * queue-or-run choice to an existing continuation. Failures from the dispatcher surface as a
 * DispatchFailure that carries the dispatcher and context.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public abstract class DispatchSupport {

  public static final SentinelKey undefinedMarker = new SentinelKey("UNDEFINED");
  public static final SentinelKey reusableClaimedMarker = new SentinelKey("REUSABLE_CLAIMED");
  public static final void dispatchResume(Continuation continuation, Object result){
      // Only a DispatchableContinuation gets dispatch handling; any other continuation is resumed
      // in place with the raw result.
      if(continuation instanceof DispatchableContinuation){
          DispatchableContinuation dispatch = (DispatchableContinuation)continuation;
          // The converted state is stored as pendingState on the dispatch and queue paths. The
          // direct path passes the original result to the delegate instead.
          Object unconfined = ResultStates.toState(result);
          // State and resume mode 1 are recorded before dispatching, so the continuation finds
          // them when the dispatcher runs it as a Runnable.
          if(DispatchSupport.isDispatchNeededSafely(dispatch.dispatcher, dispatch.getContext()))  {
          dispatch.pendingState = unconfined;
          dispatch.resumeMode = 1;
          DispatchSupport.dispatchSafely(dispatch.dispatcher, dispatch.getContext(), dispatch);
          return;
        }
        DispatchLoop eventLoop = EventLoopHolder.INSTANCE.eventLoop();
          // An active loop means a resume is already running on it, so this one is queued instead
          // of nesting another run.
          if(eventLoop.isLoopActive()) {
              dispatch.pendingState = unconfined;
              dispatch.resumeMode = 1;
              eventLoop.enqueue(dispatch);
              return;
          }
          // Marking the loop in use makes nested resumes see it as active and enqueue. The
          // decrement in finally keeps the count balanced even when something throws.
          eventLoop.incrementUse(true);
          try {

              try {
                  Job job = (Job)dispatch.getContext().get(Job.Key);
                  // An inactive job means cancellation: the continuation is resumed with a failure
                  // holding the cancellation exception, not with the result.
                  if (job != null && !job.isActive()) {
                      CancellationException cause = job.getCancellationException();
                      dispatch.onCancelled(unconfined, cause);
                      ResultBox.Factory resultBox = ResultBox.FACTORY;
                      dispatch.resumeWith(ResultBox.wrap(ResultUtils.failure((Throwable)cause)));
                  } else {
                      Continuation cont = dispatch.delegate;
                      Object contextElement = dispatch.contextElement;
                      CoroutineContext context = cont.getContext();
                      // Installs the delegate's context elements on this thread. A recovery frame
                      // is recorded only when the previous value was not noThreadElements.
                      Object oldValue = ThreadContextUtils.updateThreadContext2(
                              context, contextElement);
                      RecoveryFrame frame;
                      if (oldValue != ThreadContextUtils.noThreadElements) {
                          frame = ContextSupport.recordRecoveryFrame(cont, context, oldValue);
                      } else {
                          frame = null;
                      }
                      try {
                          dispatch.delegate.resumeWith(result);
                          Unit unit = Unit.INSTANCE;
                      } finally {
                          // The old thread context is restored unless a recorded frame says it
                          // should not be.
                          if (frame == null || frame.shouldRestoreContext()) {
                              ThreadContextUtils.restoreThreadContext2(context, oldValue);
                          }
                      }


                  }
              // Runs queued events until processNextEvent returns false, draining anything
              // enqueued during the resume.
              do{


              }while (eventLoop.processNextEvent());
              } catch (Throwable e){
                  // Any throwable from the resume or from draining goes to the continuation's
                  // failure handler, not to the caller.
                  dispatch.handleFailure(e);
              }
          }
          finally {
              eventLoop.decrementUse(true);
          }
      } else{
          continuation.resumeWith(result);
      }
  }

  public static final void dispatchSafely(CoroutineDispatcher dispatcher,
      CoroutineContext context, Runnable block) {
    try {
      dispatcher.dispatch(context, block);
    } catch (Throwable e) {
      // sneakyThrow never returns normally; the outer throw only satisfies Java's rule that every
      // path ends. The wrapped DispatchFailure reaches the caller unchecked.
      throw sneakyThrow(new DispatchFailure(e, dispatcher, context));
    }
  }

  public static final boolean isDispatchNeededSafely(CoroutineDispatcher dispatcher, CoroutineContext context) {
    try {
      return dispatcher.isDispatchNeeded(context);
    } catch (Throwable e) {
      throw sneakyThrow(new DispatchFailure(e, dispatcher, context));
    }
  }

  public static final SentinelKey getUndefinedMarker() {
    return undefinedMarker;
  }

  /**
   * Returns true only when the continuation was queued on an already active loop. It returns false
   * both when the queue is empty and when the continuation ran here.
   */
  public static final boolean resumeUnconfinedLoop(DispatchableContinuation state) {
    Unit unit = Unit.INSTANCE;
    DispatchLoop eventLoop = EventLoopHolder.INSTANCE.eventLoop();
    // With an empty queue the continuation is neither run nor queued.
    if (eventLoop.isQueueEmpty()) {
      return false;
    }
    if (eventLoop.isLoopActive()) {
      // Queued with Unit as the pending state and mode 1, the same mode dispatchResume records.
      state.pendingState = unit;
      state.resumeMode = 1;
      eventLoop.enqueue(state);
      return true;
    } else {
      eventLoop.incrementUse(true);
      try {
        try {
          // Runs the continuation directly, then drains whatever it queued meanwhile.
          state.run();
          do {
          } while (eventLoop.processNextEvent());
        } catch (Throwable e) {
          state.handleFailure(e);
        }
      } finally {
        eventLoop.decrementUse(true);
      }
      return false;
    }
  }

  // Rethrows a possibly checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
