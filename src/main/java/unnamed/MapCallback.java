/*
 * Callback interface with one method that receives a raw Map result.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    public void onResult(Map map);
}
