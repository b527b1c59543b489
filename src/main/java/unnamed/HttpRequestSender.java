/*
 * Request sender that writes a debug log line and then hands every request argument to the
 * StreamSink's open, adding a timeout taken from LogConfig.
 */
package unnamed;

public class HttpRequestSender implements RequestSender {
    public StreamSink httpInterface;
    public LogConfig config;
    public MessageLogger logger;

    public HttpRequestSender(MessageLogger logger, StreamSink httpInterface, LogConfig config) {
        this.logger = logger;
        this.httpInterface = httpInterface;
        this.config = config;
    }

    @Override
    public void sendRequest(String url, String certificateUri, String userAgent, String postPayload, ResultCallback6 listener) {
        this.logger.debug("request(): calling IHttpInterface:makeRequest");
        // timeoutSeconds is converted to milliseconds, so 30 becomes 30000. The listener is passed
        // straight through, so results come from the sink, not from this class.
        this.httpInterface.open(url, certificateUri, userAgent, postPayload, this.config.timeoutSeconds * 1000, listener);
    }
}
