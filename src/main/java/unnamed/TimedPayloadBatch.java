package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * An abstract task that keeps a copy of a key set together with a JSON payload
 * and a timestamp.
 */
public abstract class TimedPayloadBatch extends AsyncTask2 {
  public final HashSet keys;
  public final JSONObject payload;
  public final long timestamp;

  public TimedPayloadBatch(PayloadContext context, HashSet keys,
      JSONObject payload, long timestamp) {
    super(context);
    this.keys = new HashSet<>(keys);
    this.payload = payload;
    this.timestamp = timestamp;
  }
}
