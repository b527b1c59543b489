/*
 * Callback that receives an MviEvent result.
 */
package unnamed;

import com.evtetec.mvi.MviEvent;

public interface ResultListener5 {
    void onResult(MviEvent event);
}
