/*
 * Interface with no methods; implementing it only adds a type.
 */
package unnamed;

public interface MarkerInterface {}
