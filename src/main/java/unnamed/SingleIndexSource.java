/*
 * Wraps the first int in a one-element index array and passes it with 0 to BaseIndexedSource.
 */
package unnamed;

public final class SingleIndexSource extends BaseIndexedSource {
    public SingleIndexSource(TrackGroup2 trackGroup2, int i, int i2, int i3, Object obj2) {
        super(trackGroup2, new int[]{i}, 0);
    }
}
