/*
 * Serializes ULongArray values as sequences of inline long elements, using a descriptor built from
 * LongWrapper.serializer. Writing unwraps the array's storage and encodes indices 0 through size
 * minus 1. Reading appends each decoded long, boxed, to a LongList builder that is made either
 * from existing storage or from a zero-length array.
 */
package unnamed;

public final class UlongArraySerializer extends ArraySerializer implements KSerializer {
    public static final UlongArraySerializer INSTANCE = new UlongArraySerializer();

    public UlongArraySerializer() {
        super(SerialDescriptors.createDescriptor(LongWrapper.serializer));
    }

    public void encodeValues(SerialEncoder serialEncoder, long[] array, int size) {
        // size must not exceed the storage length. Each element gets its own inline encoder for
        // its index.
        for (int index = 0; index < size; index++) {
            serialEncoder.encodeInlineElement(getDescriptor(), index).encodeLong(ULongArray.get(array, index));
        }
    }

    @Override
    public int size(Object obj) {
        return sizeOf(((ULongArray) obj).getStorage());
    }

    @Override
    public void readElement(SerialDecoder serialDecoder, int index, Object obj, boolean flag) {
        decodeValue(serialDecoder, index, (LongList) obj, flag);
    }

    @Override
    public Object toBuilder(Object obj) {
        return wrapArray(((ULongArray) obj).getStorage());
    }

    @Override
    public Object empty() {
        return ULongArray.wrap(newEmptyArray());
    }

    @Override
    public void writeContent(SerialEncoder serialEncoder, Object obj, int size) {
        encodeValues(serialEncoder, ((ULongArray) obj).getStorage(), size);
    }

    public int sizeOf(long[] array) {
        return ULongArray.storageSize(array);
    }

    public long[] newEmptyArray() {
        return ULongArray.allocate(0);
    }

    public void decodeValue(SerialDecoder serialDecoder, int index, LongList longList, boolean flag) {
        // The index selects the inline decoder. The flag is ignored, and values are appended in
        // the order they arrive.
        longList.append(LongWrapper.box(serialDecoder.decodeInlineElement(getDescriptor(), index).decodeLong()));
    }

    public LongList wrapArray(long[] array) {
        return new LongList(array, null);
    }
}
