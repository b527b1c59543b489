/*
 * Gson adapter that writes java.sql.Time as a 12-hour string such as "02:30:00 PM" and parses it
 * back. FACTORY gives Gson a new adapter only for Time. Reading and writing share one
 * SimpleDateFormat under the adapter's lock.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeTypeAdapter(null);
            }
            // Returning null tells Gson this factory does not handle the type.
            return null;
        }
    };
    public final DateFormat format;

    private SqlTimeTypeAdapter() {
        // The pattern has no date fields, so a parsed time falls on 1 January 1970 in the format's
        // zone.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public void write(JsonWriter2 out, Object value) throws IOException {
        writeTime(out, (Time) value);
    }

    public void writeTime(JsonWriter2 out, Time value) throws IOException {
        String timeString;
        if (value == null) {
            out.nullValue();
            return;
        }
        // SimpleDateFormat is not thread-safe, so every use holds the lock.
        synchronized (this) {
            timeString = this.format.format((Date) value);
        }
        out.value(timeString);
    }

    @Override
    public Time read(JsonReader2 in) throws IOException {
        // A JSON null is consumed and gives null, matching how write handles null.
        if (in.peek() == JsonToken2.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            TimeZone oldTimeZone = this.format.getTimeZone();
            try {
                try {
                    java.util.Date date = this.format.parse(s);
                    return new Time(date.getTime());
                } catch (ParseException e) {
                    throw new JsonFormatException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
                }
            } finally {
                // Puts back the zone the format had before, so a parse cannot leave it changed.
                this.format.setTimeZone(oldTimeZone);
            }
        }
    }

    public SqlTimeTypeAdapter(TypeAdapterMarker x0) {
        this();
    }
}
