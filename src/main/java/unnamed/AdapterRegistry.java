/*
 * Keeps a thread-safe registry that maps each event type to a concurrent set of receiver adapters,
 * each built from an event type, a receiver type and a three-argument function. Factories feed in
 * through register or registerAll, which both end in addAdapter, and getAdapters reads a set back
 * out by event type. A receiver type may appear only once per event type.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function3;

public final class AdapterRegistry {
   public final ConcurrentHashMap adapters = new ConcurrentHashMap();

   public final AdapterRegistry register(ActionFactory factory) {
      // The getClass calls here and below force a NullPointerException on null arguments before
      // any state changes.
      factory.getClass();
      return this.addAdapter(factory.getEventType(), factory.getReceiverType(), factory.getFunction());
   }

   public final AdapterRegistry addAdapter(Class eventType, Class receiverType, Function3 function) {
      eventType.getClass();
      receiverType.getClass();
      function.getClass();
      Set existing = (Set)this.adapters.get(eventType);
      if (existing == null) {
         Map map = this.adapters;
         // Concurrent readers may iterate a set while another thread adds to it, so the set is
         // backed by a ConcurrentHashMap.
         Set created = Collections.newSetFromMap(new ConcurrentHashMap());
         created.add(new ReceiverAdapter(eventType, receiverType, function));
         // If another thread stored a set for this event type first, putIfAbsent returns that set
         // and the new one is dropped, so the adapter is added to the winner's set below.
         Set prior = (Set)map.putIfAbsent(eventType, created);
         if (prior == null) {
            return this;
         }

         existing = prior;
      }

      Iterable iterable = existing;
      if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
         for (ReceiverAdapter adapter : (Iterable<ReceiverAdapter>)iterable) {
            if (ObjectEquality.areEqual(adapter.getReceiverType(), receiverType)) {
               ErrorReporter.report("Adapter already exists.  Event type: ", eventType, " Receiver type: ", receiverType);
               // A duplicate receiver type is reported and null is returned in place of the
               // registry, so chained calls must handle null.
               return null;
            }
         }
      }

      existing.add(new ReceiverAdapter(eventType, receiverType, function));
      return this;
   }

   public final void registerAll(Collection factories) {
      factories.getClass();
      Iterator iterator = factories.iterator();

      while(iterator.hasNext()) {
         this.register((ActionFactory)iterator.next());
      }

   }

   public final Set<ReceiverAdapter> getAdapters(Class eventType) {
      eventType.getClass();
      // Returns null for an event type that was never registered, not an empty set.
      return (Set<ReceiverAdapter>)this.adapters.get(eventType);
   }
}
