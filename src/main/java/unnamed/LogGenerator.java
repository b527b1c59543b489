/*
 * Declares a sixteen-parameter log-building call, plus a static bridge that reads a bit mask to
 * fill in defaults for the last six parameters before making that call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface LogGenerator {
  GeneratedLog generateLog(int severity, String message, Throwable e, Map attributes, Set breadcrumbs, long timestampMillis, String recipeName, UploadContext uploadContext, boolean launchedInBackground, String contentType, boolean fromFatalException, boolean createAlert, UserInfo userInfo, ExceptionInfo exceptionInfo, NetworkState networkState, List labels);


  public static abstract class GenerateLogDefaults {
    public static GeneratedLog generateLog(LogGenerator defaults, int severity, String message, Throwable e, Map attributes, Set breadcrumbs, long timestampMillis, String recipeName, UploadContext uploadContext, boolean launchedInBackground, String contentType, boolean fromFatalException, boolean createAlert, UserInfo userInfo, ExceptionInfo exceptionInfo, NetworkState networkState, List labels, int mask, Object handler) {
      // Bits 0x400 to 0x8000 map in order onto the last six parameters, and a set bit replaces the
      // passed value with its default; e.g. mask 0x1800 forces createAlert to true and userInfo to
      // null, with the rest unchanged.
      if ((mask & 0x400) != 0) {
        fromFatalException = true;
      }
      if ((mask & 0x800) != 0) {
        createAlert = true;
      }
      if ((mask & 0x1000) != 0) {
        userInfo = null;
      }
      if ((mask & 0x2000) != 0) {
        exceptionInfo = null;
      }
      if ((mask & 0x4000) != 0) {
        networkState = null;
      }
      if ((mask & 0x8000) != 0) {
        labels = CollectionsKt.emptyList();
      }
      // Only a null handler is served; any other value goes to UnsupportedCalls.fail and, should
      // that return, the bridge yields null instead of a log.
      if (handler == null) {
        return defaults.generateLog(severity, message, e, attributes, breadcrumbs, timestampMillis, recipeName, uploadContext, launchedInBackground, contentType, fromFatalException, createAlert, userInfo, exceptionInfo, networkState, labels);
      } else {
        UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: generateLog");
        return null;
      }
    }
  }
}
