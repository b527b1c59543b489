/*
 * Serializes char arrays one element at a time. Writing sends each of the first n chars to the
 * encoder together with its index. Reading decodes one char per index into a CharArrayAccumulator
 * seeded from an existing array. The overridden hooks only cast their Object arguments and forward
 * to the typed helpers.
 */
package unnamed;

public final class CharArraySerializer extends ArraySerializerBase implements ValueSerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer();

    public CharArraySerializer() {
        super(BuiltinSerializers.serializerFor(CharCompanion.INSTANCE));
    }

    public void writeChars(SerialEncoder serialEncoder, char[] array, int n) {
        // Precondition: n must not exceed array.length, or array[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < n; ++i) {
            serialEncoder.encodeCharElement(this.getDescriptor(), i, array[i]);
        }
    }

    @Override
    public char[] empty() {
        return new char[0];
    }

    @Override
    public int collectionSize(Object array) {
        return sizeOf((char[]) array);
    }

    @Override
    public Object toBuilder(Object array) {
        return builderOf((char[]) array);
    }

    @Override
    public void readElement(SerialDecoder decoder, int n, Object builder, boolean b) {
        readChar(decoder, n, (CharArrayAccumulator) builder, b);
    }

    @Override
    public void writeContent(SerialEncoder serialEncoder, Object array, int n) {
        writeChars(serialEncoder, (char[]) array, n);
    }

    public int sizeOf(char[] array) {
        return array.length;
    }

    public void readChar(SerialDecoder decoder, int n, CharArrayAccumulator builder, boolean b) {
        builder.add(decoder.decodeCharElement(this.getDescriptor(), n));
    }

    public CharArrayAccumulator builderOf(char[] array) {
        return new CharArrayAccumulator(array);
    }
}
