/*
 * Delivers events to listeners on one looper thread. queueEvent snapshots the current listeners
 * into a pending event, and flushEvents moves pending events onto the flush queue and runs them in
 * order. The lock guards only the released flag, which add also checks; when checkThread is set,
 * the other mutating calls assert that they run on the handler's looper thread. After release,
 * every holder has been released through the invoker and later adds are ignored. copyWithInvoker
 * shares the same listener collection with a new looper and invoker.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
   public final Clock clock;
   public final LooperHandler handler;
   /**
    * Copy-on-write, so iteration in release, remove and handleMessage is not disturbed by
    * concurrent changes; copies made by copyWithInvoker share this set.
    */
   public final CopyOnWriteArraySet<ListenerHolder> listeners;
   public boolean released;
   public final Invoker invoker;
   public final Object lock;
   public final ArrayDeque flushQueue;
   public final ArrayDeque pendingQueue;
   public boolean checkThread;

   public ListenerSet(Looper looper, Clock clock, Invoker invoker) {
       this(new CopyOnWriteArraySet<>(), looper, clock, invoker, true);
   }

   public ListenerSet(CopyOnWriteArraySet<ListenerHolder> listenerSet, Looper looper, Clock clock, Invoker invoker, boolean checkThread) {
      super();
      this.clock = clock;
      this.listeners = listenerSet;
      this.invoker = invoker;
      this.lock = new Object();
      this.flushQueue = new ArrayDeque();
      this.pendingQueue = new ArrayDeque();
      this.handler = clock.createHandler(looper, new MessageCallback(this));
      this.checkThread = checkThread;
   }

   public final ListenerSet copyWithInvoker(Looper looper, Invoker invoker) {
      return new ListenerSet(this.listeners, looper, this.clock, invoker, this.checkThread);
   }

   public final void add(Object listener) {
      synchronized (this.lock) {
         if (!this.released) {
            this.listeners.add(new ListenerHolder(listener));
         }
      }
   }

   public final void flushEvents() {
      this.assertThread();
      if (!this.pendingQueue.isEmpty()) {
         // Keeps at most one message 0 queued; handleMessage then walks the listeners.
         if (!this.handler.hasPending(0)) {
            this.handler.sendMessage(this.handler.obtainMessage(0, null));
         }

         // Read before addAll, so it tells whether an enclosing flushEvents call is already
         // draining the queue.
         boolean isEmpty = this.flushQueue.isEmpty();
         this.flushQueue.addAll(this.pendingQueue);
         this.pendingQueue.clear();
         // Only the outermost call drains the queue; nested calls just enqueue.
         if (isEmpty) {
            while(!this.flushQueue.isEmpty()) {
               ((Runnable)this.flushQueue.peekFirst()).run();
               // Removed only after run() returns, so a nested flushEvents triggered by the event
               // sees a non-empty queue and only appends.
               this.flushQueue.removeFirst();
            }

         }
      }
   }

   public final void queueEvent(int type, Event event) {
      this.assertThread();
      // Snapshot taken now, so listeners added or removed after queueing do not change who
      // receives this event.
      CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet<>(this.listeners);
      QueuedEvent queuedEvent = new QueuedEvent(copyOnWriteArraySet, type, event);
      this.pendingQueue.add(queuedEvent);
   }

   public final void release() {
      this.assertThread();
      synchronized (this.lock) {
         // Set under the same lock add uses: a concurrent add either lands first and is released
         // below, or sees the flag and is dropped.
         this.released = true;
      }

      for (ListenerHolder listenerHolder : this.listeners) {
         listenerHolder.release(this.invoker);
      }

      this.listeners.clear();
   }

   /**
    * Every holder whose listener equals the argument is released and removed, so duplicates all
    * go; removing while iterating is allowed by the copy-on-write set.
    */
   public final void remove(Object listener) {
      this.assertThread();
      for (ListenerHolder listenerHolder : this.listeners) {
         if (listenerHolder.listener.equals(listener)) {
            listenerHolder.release(this.invoker);
            this.listeners.remove(listenerHolder);
         }
      }

   }

   /**
    * Always returns true, marking the message as handled.
    */
   public static boolean handleMessage(ListenerSet listenerSet, Message message) {
      for (ListenerHolder listenerHolder : listenerSet.listeners) {
         listenerHolder.invoke(listenerSet.invoker);
         // Stop early once another iteration has been scheduled.
         if (listenerSet.handler.hasPending(0)) {
            break;
         }
      }

      return true;
   }

   public final void assertThread() {
      if (!this.checkThread) {
         return;
      }
      LooperHandler looperHandler = this.handler;
      // Fails through StateChecks when called off the handler looper's thread.
      StateChecks.checkState(Thread.currentThread() == looperHandler.getLooper().getThread());
   }
}
