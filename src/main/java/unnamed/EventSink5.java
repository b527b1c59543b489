/*
 * Marks an EntityEvent subtype that adds no members of its own.
 */
package unnamed;

public interface EventSink5 extends EntityEvent {
}
