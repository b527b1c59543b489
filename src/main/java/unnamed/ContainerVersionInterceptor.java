/*
 * Stamps a fixed container_version into the nested sdk_env object of a JSON payload; when sdk_env
 * is absent, the JSONException is swallowed and nothing changes.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContainerVersionInterceptor implements ValueConsumer {
  @Override
  public final void accept(Object object) {
    final JSONObject json = (JSONObject) object;
    try {
      json.getJSONObject("sdk_env").put("container_version", 12451000);
    } catch (JSONException e) {
      // ignore
    }
  }
}
