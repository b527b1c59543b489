/*
 * Segment factory that builds a ByteSegment from a byte array and an index; the constructor's
 * array goes to the superclass.
 */
package unnamed;

public final class ByteSegmentFactory extends SegmentFactory {
    public ByteSegmentFactory(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final Segment createSegment(byte[] bytes, int index) {
        return new ByteSegment(bytes, index);
    }
}
