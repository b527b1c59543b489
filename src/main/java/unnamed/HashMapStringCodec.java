/*
 * Turns a map built by a subclass into a Base64 string by Java object serialization, and turns
 * such a string back into a HashMap. toString serializes whatever buildMap() returns, and
 * decodeMap reverses that encoding for the same kind of map.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public abstract class HashMapStringCodec {

    public static final String TAG = "pxr";

    public abstract HashMap buildMap();

    @Override
    public final String toString() {
        String str = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(buildMap());
            oos.close();
            str = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            // Serialization failures, such as a map value that is not Serializable
            // (NotSerializableException is an IOException), give null instead of text.
            return null;
        }
        return str;
    }

    public static HashMap decodeMap(String str) {
        HashMap map = null;
        try {
            // Null or empty input skips decoding, so the method returns null.
            if (!TextUtils.isEmpty(str)) {
                ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(str.getBytes(), Base64.DEFAULT));
                ObjectInputStream ois = new ObjectInputStream(bais);
                map = (HashMap) ois.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // Stream or class-lookup failures are logged at debug level, and null is returned.
            Log.d(TAG, "decode object failure");
        }
        return map;
    }
}
