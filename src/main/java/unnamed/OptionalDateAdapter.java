/*
 * Moshi adapter that wraps a Date adapter so a sort key can be read from and written to JSON.
 * Reading checks for a null token before delegating. Writing either unwraps the date for the
 * delegate or writes null.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Maps JSON null to UnspecifiedKey, and dates read by the delegate to SortKey.Date.
 */
public final class OptionalDateAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public OptionalDateAdapter(JsonAdapter jsonAdapter) {
        super();
        this.delegate = jsonAdapter;
    }

    @Override
    public SortKey fromJson(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed so the reader moves past it before the method
            // returns.
            jsonReader.nextNull();
            return SortKey.UnspecifiedKey.INSTANCE;
        }
        // If the delegate yields null for a token that is not null, the result is reported as an
        // error through Preconditions6.fail.
        Date date = (Date) this.delegate.fromJson(jsonReader);
        if (date != null) {
            return new SortKey.Date(date);
        }
        Preconditions6.fail("Required value was null.");
        return null;
    }

    public void writeValue(JsonWriter jsonWriter, SortKey sortKey) throws IOException {
        // Both a null key and UnspecifiedKey are written as JSON null. fromJson reads that back as
        // UnspecifiedKey, so a null key does not survive a round trip.
        if (sortKey == null) {
            jsonWriter.nullValue();
        } else if (sortKey instanceof SortKey.Date) {
            this.delegate.toJson(jsonWriter, ((SortKey.Date) sortKey).getDate());
        } else if (sortKey instanceof SortKey.UnspecifiedKey) {
            jsonWriter.nullValue();
        } else {
            Unreachable.fail();
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        writeValue(jsonWriter, (SortKey) value);
    }
}
