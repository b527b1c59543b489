/*
 * Parses one JSON error object, keeping only the description string, which stays empty when
 * absent, and skipping every other key.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class ErrorResponse {
  public String description;

  public ErrorResponse(JsonReader reader) throws IOException {
    String description = "";
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "description":
          description = reader.nextString();
          break;
        case "code":
          // The code is read only to advance the reader past it; its value is discarded.
          reader.nextInt();
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    this.description = description;
  }

  public final String getDescription() {
    return description;
  }
}
