/*
 * Lazily holds one EventSink3: getOrCreate returns the stored sink, or builds one from its
 * arguments and keeps it.
 */
package unnamed;

public final class SingletonProvider3 {
   public EventSink3 instance;

   public SingletonProvider3() {
      super();
   }

   public SingletonProvider3(EventSink3 instance) {
      super();
      this.instance = instance;
   }

   public static SingletonProvider3 of(EventSink3 instance) {
      return new SingletonProvider3(instance);
   }

   public final EventSink3 getOrCreate(ClockSource2 clock, SinkConfig config, AnalyticsHandler handler, PingReporter reporter) {
      EventSink3 existing = this.instance;
      // Once a sink is stored, later arguments are ignored; a provider made with of() and a
      // non-null sink never builds one here.
      if (existing != null) {
         return existing;
      } else {
         EventSink3 created = new EventSink3(clock, config, handler, reporter);
         this.instance = created;
         return created;
      }
   }
}
