/*
 * Base text format that encodes values by writing them into a StringEncoder, and decodes strings
 * with a TreeDecoder over input opened by DecoderFactory. The companion Default uses a default
 * FormatConfig and an empty serializers module. decodeObject decodes with ObjectSerializer and
 * casts the result to SerializablePolymorphicBase.
 */
package unnamed

/**
 * Serialization format.
 */
abstract class SerializationFormat(
    val config: FormatConfig,
    override val serializersModule: SerializersModule,
) : TextFormat {
    val buffer = ScopedCache()

    /**
     * Default configuration for format
     */
    companion object Default : SerializationFormat(FormatConfig(), serializersModule = unnamed.empty())

    final override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val t = StringEncoder()
        try {
            ObjectWriter.write(this, t, serializer, value)
            return t.toString()
        } finally {
            // The string is taken before release, and release runs even when writing throws.
            t.release()
        }
    }

    fun <T> decodeValue(
        deserializer: DeserializationStrategy<T>,
        input: String,
    ): T {
        val data = DecoderFactory.start(this, input)

        val dec =
            TreeDecoder(
                this,
                DecodeMode.OBJ,
                data,
                deserializer.descriptor,
                null,
            )

        val res: T = try {
            dec.decodeSerializableValue(deserializer)
        } finally {
            // The input is closed once decoding ends, whether it completes or throws.
            data.close()
        }

        return res
    }

    fun decodeObject(input: String): SerializablePolymorphicBase = decodeValue(ObjectSerializer, input) as SerializablePolymorphicBase
}
