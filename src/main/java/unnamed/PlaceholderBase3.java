package unnamed;

/**
 * Abstract class with no members, usable only as a supertype.
 */
public abstract class PlaceholderBase3 {
}
