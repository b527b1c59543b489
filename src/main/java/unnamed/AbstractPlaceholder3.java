package unnamed;

/** Marker base class for placeholder entities in this module. */
public abstract class AbstractPlaceholder3 {
}
