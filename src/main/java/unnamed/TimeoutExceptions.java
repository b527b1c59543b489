/*
 * Always throws a TimeoutException whose message is the description, then " for ", then the
 * origin. For example, "read" and "socket" give "read for socket", and a null argument appears as
 * "null".
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutExceptions {
    public static void throwTimeout(Object description, Object origin) throws TimeoutException {
        StringBuilder sb = new StringBuilder();
        sb.append(description);
        sb.append(" for ");
        sb.append(origin);
        throw new TimeoutException(sb.toString());
    }
}
