/*
 * Atomic field access for BaseTask2 and WaitNode, through AtomicReferenceFieldUpdater instances
 * supplied by the caller. headUpdater serves the waiter list for both swap and compare-and-set,
 * tailUpdater serves the listener list, and stateUpdater serves the value. The thread and next
 * fields of WaitNode are written with lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters extends AtomicHelperBase {
  public final AtomicReferenceFieldUpdater threadUpdater;
  public final AtomicReferenceFieldUpdater nextUpdater;
  public final AtomicReferenceFieldUpdater headUpdater;
  public final AtomicReferenceFieldUpdater tailUpdater;
  public final AtomicReferenceFieldUpdater stateUpdater;

  @Override
  public final EmptyTaskHolder getAndSetListeners(final BaseTask2 future, final EmptyTaskHolder update) {
    // getAndSet returns the previous value, so the caller detaches the whole listener list in one
    // atomic step.
    return (EmptyTaskHolder) tailUpdater.getAndSet(future,  update);
  }

  @Override
  public final WaitNode getAndSetWaiters(final BaseTask2 future, final WaitNode update) {
    return (WaitNode) headUpdater.getAndSet(future,  update);
  }

  @Override
  public final void setNext(final WaitNode node, final WaitNode next) {
    // lazySet makes an ordered store without the full fence of set, so another thread may see it
    // only after a later volatile write or CAS.
    nextUpdater.lazySet(node,  next);
  }

  @Override
  public final void setThread(final WaitNode node, final Thread thread) {
    threadUpdater.lazySet(node,  thread);
  }

  @Override
  public final boolean casValue(final BaseTask2 future, final Object expect, final Object update) {
    return AtomicHelper.compareAndSetField(stateUpdater, future, expect, update);
  }

  @Override
  public final boolean casWaiters(final BaseTask2 future, final WaitNode expect, final WaitNode update) {
    return AtomicHelper.compareAndSetField(headUpdater, future, expect, update);
  }

  public FieldUpdaters(
      final AtomicReferenceFieldUpdater threadUpdater,
      final AtomicReferenceFieldUpdater nextUpdater,
      final AtomicReferenceFieldUpdater headUpdater,
      final AtomicReferenceFieldUpdater tailUpdater,
      final AtomicReferenceFieldUpdater stateUpdater) {
    super(null);
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.headUpdater = headUpdater;
    this.tailUpdater = tailUpdater;
    this.stateUpdater = stateUpdater;
  }
}
