/*
 * Walks a ByteInput from index zero up to its size and hands out one byte per nextByte call, while
 * hasNext reports whether any bytes remain.
 */
package unnamed;

public final class ByteIterator extends AbstractByteIterator {
    public final ByteInput byteInput;
    public int position = 0;
    public final int size;

    public ByteIterator(ByteInput input) {
        this.byteInput = input;
        // The size is read once at construction, so both hasNext and nextByte compare against this
        // stored count rather than asking the input again.
        this.size = input.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i < this.size) {
            this.position = i + 1;
            return this.byteInput.byteAt(i);
        }
        NoSuchElementThrower.throwNoSuchElement();
        return 0;
    }
}
