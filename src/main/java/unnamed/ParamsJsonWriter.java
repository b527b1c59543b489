/*
 * Writes a "params" JSON object that describes a request body. Bodies under 10000 bytes are
 * embedded as Base64, larger ones are replaced by a digest of that Base64 text, and bodylength is
 * written in every case.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public final class ParamsJsonWriter implements JsonWritable {

    public final byte[] body;

    public ParamsJsonWriter(byte[] bArr) {
        this.body = bArr;
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        Object state = RequestLogState.instance;
        jsonWriter.name("params").beginObject();
        byte[] bArr = this.body;
        int length = bArr.length;
        String encodeBase64 = Base64Utils.encodeBase64(bArr);
        // Example: a 9999-byte body is embedded, while a 10000-byte body gets only bodydigest, and
        // no digest at all if digestOf returns null.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeBase64);
        } else {
            String digest = DensityUtils.digestOf(encodeBase64);
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value((long) length);
        jsonWriter.endObject();
    }
}
