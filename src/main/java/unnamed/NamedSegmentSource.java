package unnamed;

/**
 * Interface for sources that can provide a name segment.
 */
public interface NamedSegmentSource extends TypedValue2 {
    /**
     * Returns the name segment for this type.
     */
    NameSegment getNameSegment();
}
