/*
 * Keeps each listener with the executor its events run on and fans an event out to all of them.
 * Registration and notification both lock the instance. Notification only hands one
 * EventDispatchTask per listener to that listener's executor, so the consumer runs wherever each
 * executor runs it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ListenerRegistry {
  /**
   * Keyed by listener, so registering the same listener again replaces its executor rather than
   * adding a second entry; HashMap gives no delivery order.
   */
  public final Map<Object, Executor> listeners = new HashMap<>();

  public ListenerRegistry(Set<ListenerExecutorPair> listenerExecutorPairs) {
    this.addAllListeners(listenerExecutorPairs);
  }


  public final synchronized void registerListener(ListenerExecutorPair listenerExecutorPair) {
    this.addListener((Object) listenerExecutorPair.listener, listenerExecutorPair.executor);
  }

  public final synchronized void addListener(Object listener, Executor executor) {
    this.listeners.put(listener, executor);
  }

  public final synchronized void addAllListeners(
          Set<ListenerExecutorPair> listenerExecutorPairs) {
    Iterator<ListenerExecutorPair> iter = listenerExecutorPairs.iterator();

    while (iter.hasNext()) {
      ListenerExecutorPair pair = iter.next();
      this.registerListener(pair);
    }

  }

  public final synchronized void notifyListeners(Consumer2 consumer2) {
    Iterator<Map.Entry<Object, Executor>> iter = this.listeners.entrySet().iterator();

    while (iter.hasNext()) {
      Map.Entry<Object, Executor> entry = iter.next();
      ((Executor) entry.getValue()).execute(new EventDispatchTask(consumer2, entry.getKey()));
    }

  }
}
