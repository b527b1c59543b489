/*
 * Binder callback interface reporting a code, a result with options, a message, or a named event.
 */
package unnamed;

import android.os.IInterface;

public interface AdRequestCallback extends IInterface {

    void onCode(int code);

    void onResult(String value, LaunchOptions options);

    void onMessage(String message);

    void onEvent(String name, String value);
}
