/*
 * Empty abstract base type with no members; subclasses supply all state and behavior.
 */
package unnamed;

public abstract class AbstractConfig {

}
