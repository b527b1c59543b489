/*
 * Serializes a collection as its elements, each handled by one element serializer; subclasses
 * decide through writeElement how decoded elements land in the builder.
 */
package unnamed

internal sealed class CollectionSerializer<Element, Collection, Builder>(
    private val elementSerializer: KSerializer<Element>,
) : CollectionSerializerBase<Collection, Builder>() {

    abstract override val descriptor: SerialDescriptor

    /**
     * Rejects a negative size; startIndex 3 with size 2 decodes indexes 3 and 4.
     */
    final override fun readAll(decoder: SerialDecoder, builder: Builder, startIndex: Int, size: Int) {
        if (size < 0) IllegalArgumentThrower.throwIllegalArgument("Size must be known in advance when using READ_ALL")
        for (index in 0 until size) readElement(decoder, startIndex + index, builder, checkIndex = false)
    }

    override fun readElement(decoder: SerialDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        writeElement(builder, index, decoder.decodeSerializableElement(descriptor, index, elementSerializer))
    }

    abstract fun writeElement(builder: Builder, index: Int, value: Element)

    /**
     * Writes the size up front, then exactly that many elements from the iterator, so the iterator
     * must yield at least size elements.
     */
    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        for (index in 0 until size) {
            val element = iterator.next()
            composite.encodeSerializableElement(descriptor, index, elementSerializer, element)
        }
        composite.endStructure(descriptor)
    }
}
