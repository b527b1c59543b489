/*
 * Base for a protobuf-style reader of encoded messages. It declares the read, tag and limit
 * operations, holds the recursion limit and buffer position, and provides zig-zag decoding for
 * signed varint values. newInstance builds a byte-array-backed reader limited to the given length.
 */
package unnamed;

public abstract class CodedReader {
    public static CodedReader newInstance(byte[] source, int offset, int length, boolean bufferIsImmutable) {
        ByteArrayReader it = new ByteArrayReader(source, offset, length, bufferIsImmutable, null);

        try {
            // Limiting to length keeps reads inside the slice. The checked InvalidMessageException
            // this can throw becomes an unchecked IllegalArgumentException.
            it.pushLimit(length);
            return it;
        } catch (InvalidMessageException e) {
            throw new IllegalArgumentException(e);
        }
    }
    public abstract void popLimit(int oldLimit) throws InvalidMessageException;
    public abstract int pushLimit(int value) throws InvalidMessageException;
    public abstract void setSizeLimit(int bytes);
    public abstract boolean isAtEnd();
    public abstract boolean hasNextTag();
    public abstract int getLastTag();
    public abstract int readTag();
    public abstract double readDouble();
    public abstract float readFloat();
    public abstract long readUInt64();
    public abstract long readInt64();
    public abstract int readInt32();
    public abstract long readFixed64();
    public abstract int readFixed32();
    public abstract String readStringRequireUtf8();
    public abstract String readString();
    public abstract ByteInput readBytes();
    public abstract int readUInt32();
    public abstract int readEnum();
    public abstract int readSFixed32();
    public abstract long readSFixed64();
    public abstract int readSInt32();
    public abstract long readSInt64();
    public abstract boolean skipField(int tag) throws InvalidMessageException;

    public final int recursionLimit;
    public int bufferPos;
    public CodedReaderAdapter sourceReader;
    /**
     * Read once per constructor, so changing it affects only readers created afterwards.
     */
    public static volatile int defaultRecursionLimit = 100;

    public CodedReader(ReaderTag tag) {
        this.recursionLimit = defaultRecursionLimit;
    }

    // Zig-zag decoding: maps unsigned encoded values back to signed ones.
    public static int decodeZigZag32(int value) {
        // Example: 3 gives 1 ^ -1 = -2 and 4 gives 2 ^ 0 = 2, so encoded 0, 1, 2, 3 decode to 0,
        // -1, 1, -2.
        return value >>> 1 ^ -(value & 1);
    }

    public static long decodeZigZag64(long value) {
        return value >>> 1 ^ -(value & 1L);
    }
}
