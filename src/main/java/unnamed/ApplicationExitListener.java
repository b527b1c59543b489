/*
 * Callbacks that receive process-exit details, either as an ApplicationExitInfo with log data or
 * as a log map.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import java.util.Map;

public interface ApplicationExitListener {

    void onExitInfo(ApplicationExitInfo e, LogData logData, LogEventHandler eventHandler);

    void onExitMap(Map<String, Object> logMap, LogEventHandler eventHandler);
}
