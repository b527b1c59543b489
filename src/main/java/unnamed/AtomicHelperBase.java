/*
 * Declares abstract compare-and-set and swap steps that subclasses perform on a task's fields.
 * casWaiters and casValue report success as a boolean, while the getAndSet methods return the node
 * they replaced.
 */
package unnamed;

/**
 * Atomic operations on a task's value, waiter list and listener list.
 */
public abstract class AtomicHelperBase
{
  public AtomicHelperBase(AtomicHelperToken token) {}
  
  public abstract boolean casWaiters(BaseTask2 task, WaiterNode expect, WaiterNode update);
  
  public abstract ListenerNode getAndSetListeners(BaseTask2 task, ListenerNode update);
  
  public abstract WaiterNode getAndSetWaiters(BaseTask2 task, WaiterNode update);
  
  public abstract boolean casValue(BaseTask2 task, Object expect, Object update);
  
  public abstract void setNext(WaiterNode waiter, WaiterNode next);
  
  public abstract void setThread(WaiterNode waiter, Thread thread);
}
