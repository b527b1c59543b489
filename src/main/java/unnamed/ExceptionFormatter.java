/*
 * Renders a throwable's printed stack trace into a String by writing it to an in-memory
 * StringWriter.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class ExceptionFormatter {
    public static final String stackTraceToString(Throwable th) {
        th.getClass();
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        String string = stringWriter.toString();
        string.getClass();
        return string;
    }
}
