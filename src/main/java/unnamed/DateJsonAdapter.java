/*
 * Moshi adapter that turns JSON strings into Date values and back through DateStrings, handling
 * JSON null in both directions; both directions lock the adapter instance.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.util.Date;

public final class DateJsonAdapter extends JsonAdapter {
    @Override
    public synchronized Date fromJson(JsonReader jsonReader) {
        // A null token is consumed by b0, and its result is returned without parsing.
        if (jsonReader.w0() == JsonReader.b.NULL) {
            return (Date) jsonReader.b0();
        }
        return DateStrings.parse(jsonReader.r0());
    }

    public synchronized void writeDate(JsonWriter jsonWriter, Date date) {
        if (date == null) {
            jsonWriter.b0();
        } else {
            jsonWriter.E0(DateStrings.format(date));
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object date) {
        // Any value that is not a Date fails this cast with ClassCastException.
        writeDate(jsonWriter, (Date) date);
    }
}
