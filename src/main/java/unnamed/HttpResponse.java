/*
 * Holds an HTTP status code, header list, declared content length and body stream, all set once in
 * the constructor and read through getters.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class HttpResponse {
  public final int responseCode;

  public final List headers;

  public final int contentLength;

  public final InputStream body;

  public HttpResponse(
      final int responseCode,
      final List headers,
      final int contentLength,
      final InputStream body) {
    this.responseCode = responseCode;
    this.headers = headers;
    this.contentLength = contentLength;
    this.body = body;
  }

  public final int getContentLength() {
    return contentLength;
  }

  public final int getResponseCode() {
    return responseCode;
  }

  public final InputStream getBody() {
    // Returns the stored stream, or null when none was given.
    return body != null ? body : null;
  }

  public final List getHeaders() {
    // Wraps the list in a read-only view on each call. Callers can't modify it, but they still see
    // changes made through the original list. A null headers list throws NullPointerException
    // here.
    return Collections.unmodifiableList(headers);
  }
}
