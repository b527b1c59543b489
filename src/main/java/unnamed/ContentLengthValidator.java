/*
 * checkContentLength never returns normally: it always throws an IOException quoting both lengths,
 * so any comparison must happen before the call.
 */
package unnamed;

import java.io.IOException;

public final class ContentLengthValidator {
    public static void checkContentLength(long j, int i) throws IOException {
        throw new IOException("Content-Length (" + j + ") and stream length (" + i + ") disagree");
    }
}
