package unnamed;

/**
 * Abstract base with no members, used only as a type.
 */
public abstract class EmptyBase4 {
}
