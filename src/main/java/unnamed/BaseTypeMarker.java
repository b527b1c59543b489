/*
 * Declares an empty abstract base class that holds no state and that subclasses can extend.
 */
package unnamed;

public abstract class BaseTypeMarker {}
