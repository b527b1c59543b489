/*
 * Serializes int arrays one element at a time, using the element descriptor taken from the
 * built-in int serializer. Writing walks indices 0 to size - 1 and encodes each int at its index.
 * Reading appends each decoded int to an IntArrayAccumulator, so elements arrive in call order.
 * The Object-typed overrides cast their argument and delegate to the typed methods, and INSTANCE
 * is a shared instance.
 */
package unnamed;

public final class IntArraySerializer extends ArraySerializerBase implements ValueSerializer {

    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        // Hands the int element serializer to the base class, which supplies the descriptor used
        // by getDescriptor below.
        super(BuiltinSerializers.serializerOf(IntType.instance));
    }

    /**
     * Writes only the first size elements. A size above values.length throws
     * ArrayIndexOutOfBoundsException, and a size of 0 writes nothing. The getClass calls throw
     * NullPointerException on a null encoder or array before any element is written.
     */
    public void writeElements(ElementEncoder encoder, int[] values, int size) {
        encoder.getClass();
        values.getClass();
        for (int i = 0; i < size; i++) {
            encoder.encodeIntElement(getDescriptor(), i, values[i]);
        }
    }

    @Override
    public int sizeOf(Object obj) {
        // A value that is not an int[] throws ClassCastException here and in toBuilder and
        // writeContent.
        return arraySize((int[]) obj);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object obj, boolean flag) {
        readIntElement(decoder, index, (IntArrayAccumulator) obj, flag);
    }

    @Override
    public Object toBuilder(Object obj) {
        return createBuilder((int[]) obj);
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object obj, int size) {
        writeElements(encoder, (int[]) obj, size);
    }

    public int arraySize(int[] values) {
        values.getClass();
        return values.length;
    }

    @Override
    public int[] emptyArray() {
        return new int[0];
    }

    /**
     * Decodes the element at index and appends it to the builder, so calls must come in element
     * order for the result to match the encoded array.
     */
    public void readIntElement(ElementDecoder decoder, int index, IntArrayAccumulator builder, boolean flag) {
        decoder.getClass();
        builder.getClass();
        builder.append(decoder.decodeIntElement(getDescriptor(), index));
    }

    /**
     * Seeds the accumulator with the given array; a null array throws NullPointerException first.
     */
    public IntArrayAccumulator createBuilder(int[] values) {
        values.getClass();
        return new IntArrayAccumulator(values);
    }
}
