/*
 * Converts between byte arrays, strings and buffered sources. Strings are encoded and decoded with
 * TextCharsets.DEFAULT. A null source or null string gives null, and the typed overloads pass on
 * to the single-type or serialize methods.
 */
package unnamed;

import com.jalvivik.core.networking.converters.Converter;

import java.lang.reflect.Type;

import okhttp3.MediaType;

import okio.BufferedSource;

public final class ByteArrayConverter implements Converter {

    public final MediaType mediaType = MediaType.Companion.parse("application/octet-stream");

    @Override
    public Object d(BufferedSource bufferedSource, Class clazz) {
        if (bufferedSource != null) {
            return bufferedSource.x();
        }
        return null;
    }

    @Override
    public Object b(BufferedSource bufferedSource, Type type) {
        return d(bufferedSource, type.getClass());
    }

    @Override
    public Object c(String str, Class clazz) {
        if (str != null) {
            return str.getBytes(TextCharsets.DEFAULT);
        }
        return null;
    }

    @Override
    public String a(Object obj, Type type) {
        return serialize(obj);
    }

    @Override
    public String serialize(Object obj) {
        // The argument must be a byte array, because any other type fails this cast.
        byte[] bytes = (byte[]) obj;
        return new String(bytes, TextCharsets.DEFAULT);
    }
}
