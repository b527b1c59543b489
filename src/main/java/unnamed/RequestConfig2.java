/*
 * Mutable holder of request settings; timeoutMillis defaults to 10*60, which is 600.
 */
package unnamed;

import java.util.List;

public class RequestConfig2 {
    public String host;

    public String region;

    public String locale;

    public List entries;

    public long timeoutMillis = 10*60;

    public String path;
}
