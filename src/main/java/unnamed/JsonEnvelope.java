/*
 * An immutable pair of a name and a JSON object payload; both fields are final and declared
 * non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class JsonEnvelope {
    @NotNull
    public final String name;
    @NotNull
    public final JSONObject payload;

    public JsonEnvelope(@NotNull String name,@NotNull JSONObject payload){
        this.name = name;
        this.payload = payload;
    }

}
