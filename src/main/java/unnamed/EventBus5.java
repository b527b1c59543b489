/*
 * Keeps listeners grouped into named buckets and returns the ones whose registered event and
 * target types fit a query. Buckets are visited in the order of a shared key list. register goes
 * through bucketFor, which appends a new key to that list and creates its bucket on first use.
 * collect and collectDistinct then walk the keys in list order and each bucket in insertion order,
 * so reorderKeys changes which listeners come first. All five bus methods lock the instance, so
 * calls from different threads run one at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus5 {
   /**
    * The order of this list sets the order of query results. After reorderKeys a key may sit here
    * with no bucket, and a key given twice in newOrder appears twice, so its listeners are
    * collected twice.
    */
   public final List keys = new ArrayList();
   /**
    * Maps each key to its list of Registration objects; only bucketFor creates entries, and
    * nothing here removes one.
    */
   public final Map buckets = new HashMap();

   /**
    * There is no duplicate check, so registering the same listener twice makes it appear twice in
    * collect.
    */
   public synchronized void register(String key, ResourceDecoder listener, Class eventType, Class targetType) {
      this.bucketFor(key).add(new EventBus5.Registration(eventType, targetType, listener));
   }

   public synchronized List collect(Class eventType, Class targetType) {
      List result = new ArrayList();

      for(String key : (List<String>)this.keys) {
         // The null check skips keys that reorderKeys added without ever registering anything
         // under them.
         List bucket = (List)this.buckets.get(key);
         if (bucket != null) {
            for(EventBus5.Registration reg : (List<EventBus5.Registration>)bucket) {
               if (reg.matches(eventType, targetType)) {
                  result.add(reg.listener);
               }
            }
         }
      }

      return result;
   }

   /**
    * Returns the live bucket, so adding to it registers directly; the contains check keeps each
    * key in the list once.
    */
   public final synchronized List bucketFor(String key) {
      if (!this.keys.contains(key)) {
         this.keys.add(key);
      }

      List existing = (List)this.buckets.get(key);
      if (existing != null) {
         return existing;
      } else {
         List created = new ArrayList();
         this.buckets.put(key, created);
         return created;
      }
   }

   public synchronized List collectDistinct(Class eventType, Class targetType) {
      List result = new ArrayList();

      for(String key : (List<String>)this.keys) {
         List bucket = (List)this.buckets.get(key);
         if (bucket != null) {
            for(EventBus5.Registration reg : (List<EventBus5.Registration>)bucket) {
               // contains compares Class objects with equals, so each target type is reported
               // once, at the position of its first matching registration.
               if (reg.matches(eventType, targetType) && !result.contains(reg.targetType)) {
                  result.add(reg.targetType);
               }
            }
         }
      }

      return result;
   }

   // Keys in newOrder come first; previously known keys not in it follow in their old order.
   public synchronized void reorderKeys(List newOrder) {
      // The old order is copied first because the clear on the next line would otherwise lose it.
      // For keys [a, b, c] and newOrder [c, x], the result is [c, x, a, b].
      List existing = new ArrayList(this.keys);
      this.keys.clear();

      for(String key : (List<String>)newOrder) {
         this.keys.add(key);
      }

      for(String key : (List<String>)existing) {
         if (!newOrder.contains(key)) {
            this.keys.add(key);
         }
      }

   }

   /**
    * Pairs one listener with the event type it accepts and the target type it produces.
    */
   public static class Registration {
      public final Class eventType;
      public final Class targetType;
      public final ResourceDecoder listener;

      public Registration(Class eventType, Class targetType, ResourceDecoder listener) {
         this.eventType = eventType;
         this.targetType = targetType;
         this.listener = listener;
      }

      /**
       * Event types match by subtype and target types by supertype. A registration (Object,
       * String) queried with (Integer, CharSequence) passes, since Object accepts Integer and
       * CharSequence accepts String. Swapping the query to (Integer, Object) also passes, but
       * (Integer, Integer) fails.
       */
      public boolean matches(Class eventType, Class targetType) {
         return this.eventType.isAssignableFrom(eventType) && targetType.isAssignableFrom(this.targetType);
      }
   }
}
