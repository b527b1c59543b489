package unnamed;

/**
 * Exposes a name as a NameSegment rather than a plain string.
 */
public interface Named2 {
    NameSegment getName();
}
