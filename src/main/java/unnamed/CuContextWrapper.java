/*
 * Subclass of PodcastLeadStyles that forwards a non-null Typography to its constructor.
 */
package unnamed;

public final class CuContextWrapper extends PodcastLeadStyles {
    public CuContextWrapper(Typography baseShapeSet) {
        super(baseShapeSet);
        baseShapeSet.getClass();
    }
}
