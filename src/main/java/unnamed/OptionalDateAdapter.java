package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.util.Date;

/**
 * Maps JSON null to UnspecifiedKey, and dates read by the delegate to DateKey.
 */
public final class OptionalDateAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public OptionalDateAdapter(JsonAdapter jsonAdapter) {
        super();
        this.delegate = jsonAdapter;
    }

    @Override
    public SortKey fromJson(JsonReader jsonReader) {
        if (jsonReader.w0() == JsonReader.Token.NULL) {
            // The null token is consumed here so the delegate never sees it.
            jsonReader.b0();
            return SortKey.UnspecifiedKey.INSTANCE;
        }
        Date date = (Date) this.delegate.fromJson(jsonReader);
        if (date != null) {
            return new SortKey.DateKey(date);
        }
        // Non-null JSON that the delegate decodes to null is rejected.
        StateChecks.fail("Required value was null.");
        return null;
    }

    public void writeValue(JsonWriter jsonWriter, SortKey sortKey) {
        // A null SortKey and UnspecifiedKey both write JSON null, so a null reads back as
        // UnspecifiedKey.
        if (sortKey == null) {
            jsonWriter.b0();
        } else if (sortKey instanceof SortKey.DateKey) {
            this.delegate.toJson(jsonWriter, ((SortKey.DateKey) sortKey).getDate());
        } else if (sortKey instanceof SortKey.UnspecifiedKey) {
            jsonWriter.b0();
        } else {
            Unreachable.fail();
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) {
        writeValue(jsonWriter, (SortKey) value);
    }
}
