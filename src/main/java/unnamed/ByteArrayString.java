/*
 * Presents a byte array as a byte sequence, serving reads, hashing, UTF-8 checks, string
 * conversion, buffers and readers from that array. Array positions are computed as offset() plus
 * the requested index, and offset() returns zero here. equals checks size first, then cached
 * hashes, then the bytes through equalsRange. substring hands the same array to a
 * BoundedByteSequence rather than copying the bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A {@link LeafByteSequence} backed by a simple byte array.
 */
public class ByteArrayString extends LeafByteSequence {

    /**
     * The constructor stores the caller's reference, so later writes to the array show through
     * every method here.
     */
    public final byte[] bytes;

    public ByteArrayString(byte[] bytes) {
        // Rejecting null up front means size() and the byte reads can rely on a non-null array.
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    /**
     * This is an offset into the underlying byte array.
     */
    public int offset() {
        return 0;
    }

    /**
     * Returns true if the specified object is a {@code ByteSequence} of the
     * same size holding the same bytes.
     *
     * @param other the object to compare to
     * @return true if this byte sequence is identical to the specified
     * {@code ByteSequence}
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteSequence)) {
            return false;
        }

        if (size() != ((ByteSequence) other).size()) {
            return false;
        }
        // Two sequences of equal size zero are equal without looking at any bytes or hashes.
        if (size() == 0) {
            return true;
        }

        if (other instanceof ByteArrayString) {
            ByteArrayString otherByteArrayString = (ByteArrayString) other;
            // A hash of zero counts as unknown, so differing hashes reject only when both are
            // non-zero. Otherwise the bytes decide.
            int thisHash = peekHash();
            int thatHash = otherByteArrayString.peekHash();
            if ((thisHash != 0) && (thatHash != 0) && (thisHash != thatHash)) {
                return false;
            }
            return equalsRange(otherByteArrayString, 0, size());
        } else {
            // For other sequence types, the other object's own equals makes the comparison.
            return other.equals(this);
        }
    }

    /**
     * Compares the first {@code length} bytes of this sequence with the bytes of
     * {@code other} starting at {@code offset}.
     */
    @Override
    public final boolean equalsRange(ByteSequence other, int offset, int length) {
        if (length > other.size()) {
            LengthErrors.lengthTooLarge(length, size());
            return false;
        }
        // theirEnd is exclusive: offset 2 and length 3 cover the other's bytes 2 to 4, so theirEnd
        // 5 must not exceed other.size().
        int theirEnd = offset + length;
        if (theirEnd > other.size()) {
            RangeErrors.rangeOutOfBounds(offset, length, other.size());
            return false;
        }

        if (other instanceof ByteArrayString) {
            ByteArrayString otherByteArrayString = (ByteArrayString) other;

            int thisLimit = offset() + length;
            // i walks this array from its own offset, and j walks the other array from its offset
            // plus the requested offset.
            for (int i = offset(), j = otherByteArrayString.offset() + offset; i < thisLimit; ++i, ++j) {
                if (bytes[i] != otherByteArrayString.bytes[j]) {
                    return false;
                }
            }
            return true;
        } else {
            // Without direct array access, both ranges are cut as substrings and compared with
            // equals.
            return other.substring(offset, theirEnd).equals(substring(0, length));
        }
    }

    @Override
    public void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, numberToCopy);
    }

    @Override
    public final int partialHash(int hash, int offset, int length) {
        // The hash continues from the given value over the range shifted by offset().
        return HashSupport.partialHash(hash, bytes, offset + offset(), length);
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int length) {
        offset += offset();
        // Utf8Checks takes an end index rather than a length, so the end is computed after the
        // start is shifted.
        return Utf8Checks.partialIsValid(state, bytes, offset, offset + length);
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        int length = ByteSequence.checkRange(beginIndex, endIndex, size());
        // An empty range returns the shared EMPTY sequence instead of a new view.
        if (length == 0) {
            return ByteSequence.EMPTY;
        } else {
            return new BoundedByteSequence(bytes, offset() + beginIndex, length);
        }
    }

    @Override
    public final void writeTo(ByteOutput output) {
        ((CodedWriter) output).write(bytes, offset(), size());
    }

    @Override
    public final String toStringInternal(Charset charset) {
        return new String(bytes, offset(), size(), charset);
    }

    @Override
    public final boolean isValidUtf8() {
        int offset = offset();
        int endIndex = offset + size();
        return Utf8Checks.isValid(bytes, offset, endIndex);
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // The read-only wrapper stops callers from writing into the array through the returned
        // buffer.
        return ByteBuffer.wrap(bytes, offset(), size()).asReadOnlyBuffer();
    }

    @Override
    public final CodedReader newCodedReader() {
        return CodedReader.newInstance(bytes, offset(), size(), true);
    }
}
