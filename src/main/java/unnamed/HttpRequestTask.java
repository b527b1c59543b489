/*
 * Runs one HTTP request on whatever thread executes it and reports the outcome to a callback.
 * configure must come before run, since it sets the method, address, body, content type, timeout
 * and callback. run calls performRequest and hands its success flag and message to notifyCallback.
 * performRequest sends a body only for POST, reads the whole response into a string, and turns any
 * exception or non-200 status into a failure message.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class HttpRequestTask implements Runnable {

    public String method;
    public String url;
    public String body;
    public int timeoutMillis;
    public String contentType;
    public ResultCallback6 callback = null;

    /**
     * The callback is cleared after the first report, so a second call, or a rerun without a new
     * configure, reports nothing.
     */
    public final void notifyCallback(boolean success, String message) {
        if (callback != null) {
            callback.onResult(success, message);
        }
        callback = null;
    }

    public final HttpResult performRequest() {
        HttpURLConnection connection = null;
        OutputStream wos = null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream buffer = null;
        int code = -1;
    
        String result = "";
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();

            // One timeout covers both connecting and each read; under HttpURLConnection rules zero
            // means wait without limit.
            connection.setReadTimeout(timeoutMillis);
            connection.setConnectTimeout(timeoutMillis);

            try {
                // An unknown method name makes setRequestMethod throw ProtocolException; the
                // method then falls back to POST and the field is updated, so the POST branch
                // below runs.
                connection.setRequestMethod(this.method);
            } catch (ProtocolException e) {
                this.method = "POST";
                connection.setRequestMethod("POST");
            }
            connection.setRequestProperty("Content-Type", this.contentType);
            // Line breaks are stripped because they are not allowed inside a header value.
            String userAgent = UserAgentProvider2.getUserAgent().replaceAll("[\\n]", "");
            connection.setRequestProperty("User-Agent", userAgent);
            // Only POST requests are sent and read; any other method ends with code -1
            if (this.method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                // The UTF-8 byte count fixes the streamed length; a null body throws here and
                // comes back as a failure result.
                byte[] data = this.body.getBytes("UTF-8");
                connection.setFixedLengthStreamingMode(data.length);
                wos = new BufferedOutputStream(connection.getOutputStream());
                wos.write(data);
                wos.close();
                connection.connect();
                // The status is read before the input stream because getInputStream throws for
                // error statuses such as 404, which then ends in the catch with the exception
                // text.
                code = connection.getResponseCode();
                bis = new BufferedInputStream(connection.getInputStream());
                buffer = new ByteArrayOutputStream();
                int bytesRead;
                byte[] buf = new byte[1024];
                while ((bytesRead = bis.read(buf)) != -1) {
                    buffer.write(buf, 0, bytesRead);
                }
                // Bytes are decoded with the platform default charset.
                result = new String(buffer.toByteArray());
                buffer.close();
            }
        } catch (Exception e) {
            // The finally block still runs before this result is returned.
            return new HttpResult(false, e.getLocalizedMessage());
        } finally {
            try {
                if (wos != null) {
                    wos.close();
                }
            } catch (Exception e) {
                // Discard exceptions on close
            }
            // Each close has its own try, so a null stream on a non-POST request throws
            // NullPointerException there and is skipped without stopping the later closes.
            try {
                buffer.close();
            } catch (Exception e) {
                // Discard exceptions on close
            }
            try {
                bis.close();
            } catch (Exception e) {
                // Discard exceptions on close
            }
            try {
                connection.disconnect();
            } catch (Exception e) {
                // Discard exceptions on close
            }
        }
    
        // Only status 200 counts as success; for example a 201 reply is reported as a failure
        // carrying the code 201 in the message.
        if (code == HttpURLConnection.HTTP_OK) {
            return new HttpResult(true, result);
        } else {
            return new HttpResult(false, "Status code in HTTP response is not OK: " + code);
        }
    }

    public void configure(String method, String url, String postData, String contentType, int requestTimeoutInMillis, ResultCallback6 callback) {
        // A null method defaults to POST and a null content type to JSON; url, body and callback
        // are stored as given.
        if (method == null) {
            method = "POST";
        }
        this.method = method;
        this.url = url;
        this.body = postData;
        if (contentType == null) {
            contentType = "application/json";
        }
        this.contentType = contentType;
        this.timeoutMillis = requestTimeoutInMillis;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpResult result = performRequest();
        notifyCallback(result.success, result.message);
    }

    /**
     * Outcome of a request: on success the message is the response body, otherwise an error text.
     */
    public static class HttpResult {
        public boolean success;
        public String message;

        public HttpResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }
}
