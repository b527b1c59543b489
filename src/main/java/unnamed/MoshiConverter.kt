package unnamed

import com.jalvivik.core.networking.converters.Converter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okio.BufferedSource

/**
 * A [Converter] over one Moshi instance. A null object serializes to "null" and a null source
 * deserializes to null.
 */
class MoshiConverter(val moshi: Moshi) : Converter {

    fun toBuilder(): Moshi.Builder = moshi.newBuilder()

    override fun serialize(`object`: Any?): String =
        if (`object` == null) "null" else moshi.adapter<Any>(`object`.javaClass).toJson(`object`)

    override fun serialize(`object`: Any?, type: Type): String = moshi.adapter<Any?>(type).toJson(`object`)

    override fun <T> deserialize(source: BufferedSource?, type: Type): T? =
        source?.let { moshi.adapter<T>(type).fromJson(it) }
}
