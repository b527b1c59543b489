/*
 * Renders a Throwable's full printed stack trace into a String; format, asString and toLogString
 * all return toStackTraceString's result.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class StackTraces {


  public static final String toStackTraceString(Throwable throwable) {
    throwable.getClass();
    StringWriter stringWriter = new StringWriter(256);
    // Auto-flush is off, so the explicit flush below is what pushes buffered text into the
    // StringWriter before it is read.
    PrintWriter printWriter = new PrintWriter(stringWriter, false);
    throwable.printStackTrace(printWriter);
    printWriter.flush();
    String trace = stringWriter.toString();
    trace.getClass();
    return trace;
  }

  /** The stack trace as text, under the names the player's loggers call. */
  public static final String format(Throwable throwable) {
    return toStackTraceString(throwable);
  }

  public static final String asString(Throwable throwable) {
    return toStackTraceString(throwable);
  }

  public static final String toLogString(Throwable throwable) {
    return toStackTraceString(throwable);
  }
}
