/*
 * Wait duration in milliseconds, built directly or parsed from the nextRequestWaitMillis field of
 * a JSON object.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class RetryDelay {

    public abstract long getWaitMillis();

    public static RetryDelay fromMillis(long waitMillis) {
        return new SimpleRetryDelay(waitMillis);
    }

    public static RetryDelay fromJson(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // Accepts the value as a JSON string or a number:
                    // {"x":1,"nextRequestWaitMillis":"500"} skips x and yields 500; a non-numeric
                    // string throws NumberFormatException.
                    return jsonReader.peek() == JsonToken.STRING ?
                            fromMillis(Long.parseLong(jsonReader.nextString())) :
                            fromMillis(jsonReader.nextLong());
                } else {
                    jsonReader.skipValue();
                }
            }
            // Reached only when the object ends without the field; the finally block still closes
            // the reader.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }
}
