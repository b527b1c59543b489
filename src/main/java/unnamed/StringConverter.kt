/*
 * Converts between objects and plain text: serializing uses toString, and deserializing supports
 * only String targets, reading the whole source as UTF-8. Any other target type is reported
 * through ErrorReporter and yields null. The Type-based overloads route to the Class-based ones.
 */
package unnamed

import com.jalvivik.core.networking.converters.Converter
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource

class StringConverter(private val mediaType: MediaType? = "text/plain".toMediaTypeOrNull()) :
    Converter {
    override fun serialize(`object`: Any?, type: Type): String {
        return serialize(`object`)
    }

    override fun deserialize(source: BufferedSource?, type: Type): Any? {
        // A Type that is not a Class, such as a parameterized type, turns into its own
        // implementation class rather than String, so it lands in the error branch.
        return deserialize(source, if (type is Class<*>) type else type.javaClass)
    }

    override fun fromString(`object`: String?, type: Class<*>): Any? {
        when (type) {
            String::class.java -> {
                return `object`
            }
            else -> {
                ErrorReporter.report("StringConverter can only deserialize to String")
                return null
            }
        }
    }

    override fun deserialize(source: BufferedSource?, type: Class<*>): Any? {
        when (type) {
            String::class.java -> {
                // use closes the source after reading it fully, and a null source yields null.
                return source?.use { it.readUtf8() }
            }
            else -> {
                ErrorReporter.report("StringConverter can only deserialize to String")
                return null
            }
        }
    }

    override fun serialize(`object`: Any?): String {
        // A null object becomes the string "null", since toString is defined on Any?.
        return `object`.toString()
    }

}
