/*
 * Marker interface that extends Annotated and adds no members.
 */
package unnamed;

public interface ExtendedEmitter extends Annotated {
}
