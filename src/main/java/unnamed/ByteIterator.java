/*
 * Yields the bytes of a CompositeBytes in order by walking its parts. It keeps a cursor on the
 * current part and moves to the next part once the current one runs out.
 */
package unnamed;

public final class ByteIterator extends BaseByteIterator {
    public final CompositeBytes buffer;
    public final PartIterator parts;
    public ByteCursor currentPart;

    public ByteIterator(CompositeBytes buffer) {
        super();
        this.buffer = buffer;
        this.parts = new PartIterator(buffer, null);
        // Priming the first part here lets hasNext be a plain null check; null means the buffer
        // has no parts.
        this.currentPart = nextBytePart();
    }

    public final ByteCursor nextBytePart() {
        PartIterator partsIterator = this.parts;
        return partsIterator.hasNext() ? partsIterator.next().cursor() : null;
    }

    @Override
    public final boolean hasNext() {
        return currentPart != null;
    }

    @Override
    public final byte nextByte() {
        ByteCursor part = currentPart;
        if (part != null) {
            byte value = part.nextByte();
            if (!currentPart.hasNext()) {
                currentPart = nextBytePart();
            }
            return value;
        } else {
            NoSuchElementThrower.throwNoSuchElement();
            return 0;
        }
    }
}
