/*
 * Parses an ad server JSON response from a streaming reader into ad configurations, named actions
 * and a common configuration. The constructor walks the top-level object once, reading the
 * responses and actions keys and skipping any other key. parse wraps it, turns the listed parse
 * failures into ResponseParseException, and closes the reader whether parsing succeeds or fails.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponse {
  public final List adConfigs;
  public final List actions;
  public final Identity2 commonConfig;
  public final AdErrorEvent2 requestInfo;

  public ServerResponse(JsonReader jsonReader, AdErrorEvent2 ds) throws IOException, JSONException {
    String name;
    this.requestInfo = ds;
    // The parse start time is stored in the request's metrics only when the timing flag is on and
    // both the request info and its metrics exist.
    if (((Boolean)FlagReader.getInstance().getValue(Flags2.parseTimingFlag)).booleanValue() && ds != null && ds.metrics != null) {
      ds.metrics.putLong(TimingEvent.SERVER_RESPONSE_PARSE_START.getKey(), SupplierCache.getClock().currentTimeMillis());
    }
    // Stays the shared immutable empty list unless an ad_configs key is present.
    List list = Collections.EMPTY_LIST;
    ArrayList actions = new ArrayList();
    Identity2 commonConfig = null;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      name = jsonReader.nextName();
      if ("responses".equals(name)) {
        jsonReader.beginArray();
        // Only one object of the responses array is read, so the array must hold exactly one
        // object: beginObject fails on an empty array and endArray fails on further elements.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
          name = jsonReader.nextName();
          if ("ad_configs".equals(name)) {
            list = new ArrayList();
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
              list.add(new AdCallback(jsonReader));
            }
            jsonReader.endArray();
            continue;
          }
          if (name.equals("common")) {
            commonConfig = new Identity2(jsonReader);
            continue;
          }
          jsonReader.skipValue();
        }
        jsonReader.endObject();
        jsonReader.endArray();
        continue;
      }
      if (name.equals("actions")) {
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
          jsonReader.beginObject();
          String actionName = null;
          JSONObject jsonObject = null;
          while (jsonReader.hasNext()) {
            String field = jsonReader.nextName();
            if ("name".equals(field)) {
              actionName = jsonReader.nextString();
              continue;
            }
            if ("info".equals(field)) {
              jsonObject = JsonReaders.readObject(jsonReader);
              continue;
            }
            jsonReader.skipValue();
          }
          // Actions without a name are dropped, and an action without info keeps a null info
          // object.
          if (actionName != null) {
            actions.add(new JsonEnvelope(actionName, jsonObject));
          }
          jsonReader.endObject();
        }
        jsonReader.endArray();
        continue;
      }
      jsonReader.skipValue();
    }
    this.actions = actions;
    this.adConfigs = list;
    // A missing common section is replaced by one parsed from an empty object, so commonConfig is
    // never null.
    this.commonConfig = commonConfig == null ? new Identity2(new JsonReader(new StringReader("{}"))) : commonConfig;
  }

  public static ServerResponse parse(Reader reader, AdErrorEvent2 ds) throws ResponseParseException {
    try {
      ServerResponse serverResponse = new ServerResponse(new JsonReader(reader), ds);
      return serverResponse;
    }
    catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError throwable) {
      throw new ResponseParseException("unable to parse ServerResponse", throwable);
    }
    finally {
      StreamCloser.closeQuietly(reader);
    }
  }
}
