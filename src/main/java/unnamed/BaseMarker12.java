package unnamed;

/**
 * Empty abstract class that declares no fields or methods.
 */
public abstract class BaseMarker12 {
}
