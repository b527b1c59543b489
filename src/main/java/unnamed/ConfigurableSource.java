/*
 * Marker interface that extends Key2 and adds no members.
 */
package unnamed;

public interface ConfigurableSource extends Key2 {
}
