/*
 * Fluent builder: each setter returns the builder for chaining, and build produces a DualChannel.
 */
package unnamed;

public interface EventBuilder {
   EventBuilder withName(String name);

   EventBuilder withTimestamp(long timestamp);

   DualChannel build();
}
