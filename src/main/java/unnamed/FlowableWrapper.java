/*
 * Single-method contract turning a Flowable into a Scheduler.
 */
package unnamed;

import io.reactivex.Flowable;

public interface FlowableWrapper {
   Scheduler wrap(Flowable flowable);
}
