/*
 * Turns an OkHttp Cookie into URL-safe Base64 text and back with Java object serialization over an
 * okio Buffer. Each call uses its own Buffer, and stream failures return null rather than
 * throwing.
 */
package com.jalnovo.sdk.internal.android

import android.util.Base64
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import okhttp3.Cookie
import okio.Buffer

class SerializableCookie {
    @Transient
    private var cookie: Cookie? = null

    fun decode(encodedCookie: String): Cookie? {
        // Bytes of original cookie:
        val bytes = Base64.decode(encodedCookie, Base64.URL_SAFE)

        return Buffer().use { buffer ->
            val inputStream = buffer.inputStream()
            // The stream was taken from this Buffer before the write, and it reads whatever the
            // Buffer holds at readObject time.
            buffer.write(bytes)

            // Try to deserialize the cookie:
            try {
                ObjectInputStream(inputStream).use { objectInputStream ->
                    (objectInputStream.readObject() as SerializableCookie).cookie
                }
            } catch (e: IOException) {
                null
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }

    fun encode(cookie: Cookie): String? {
        this.cookie = cookie
        return Buffer().use { buffer ->
            // Try to serialize the cookie:
            try {
                // Closing the object stream here flushes its bytes into the buffer, so
                // readByteArray must come after this block.
                ObjectOutputStream(buffer.outputStream()).use { objectOutputStream ->
                    objectOutputStream.writeObject(cookie)
                }

                Base64.encodeToString(buffer.readByteArray(), Base64.URL_SAFE)
            } catch (e: IOException) {
                null
            }
        }
    }

    companion object {
        private const val NON_VALID_EXPIRES_AT: Long = -1
    }
}
