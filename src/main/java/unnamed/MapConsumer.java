/*
 * Callback that receives a key object together with its map of data.
 */
package unnamed;

import java.util.Map;

public interface MapConsumer {
    void accept(Object page_key, Map data);
}
