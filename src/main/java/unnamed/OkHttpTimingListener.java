/*
 * Every override null-checks its non-null arguments through getClass, then passes a fixed event
 * label to logEvent. logEvent turns the current System.nanoTime into seconds since the last
 * callStart and writes it to Logcat under the tag OkHttp. The only state is callStartNanos, so one
 * instance must not serve overlapping calls, because each callStart resets the origin for all of
 * them.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A custom {@link EventListener} for OkHttpClient that logs timing information
 * for each stage of an HTTP call:
 * DNS resolution, connection setup, TLS handshake, request/response headers,
 * body transmission, and completion.
 */
public final class OkHttpTimingListener extends EventListener {
    // Timestamp when the call starts; all other events are logged relative to this time
    public long callStartNanos;

    /**
     * Logs a message with elapsed time since call start in seconds.
     *
     * @param eventName The name of the HTTP lifecycle event being logged.
     */
    public final void logEvent(String eventName) {
        long now = System.nanoTime();

        // Save the start time of the call when "callStart" event is triggered
        if (ObjectEquality.areEqual(eventName, "callStart")) {
            // The reset happens before the subtraction, so callStart itself always logs 0 seconds.
            callStartNanos = now;
        }

        // Calculate relative time in seconds since the call started
        double elapsedSeconds = (now - callStartNanos) / 1E09;
        // Example: callStart at 5,000,000,000 ns and dnsEnd at 5,250,000,000 ns logs 0.25 for
        // dnsEnd. With no prior callStart the origin is 0, so the value has no fixed meaning.
        String message = String.format("", Arrays.copyOf(new Object[]{elapsedSeconds, eventName}, 2));
        Log.d("OkHttp", message);
    }

    @Override
    public void callStart(Call call) {
        call.getClass();
        // This label is the one logEvent compares against to reset the timer, so the two must stay
        // in sync.
        logEvent("callStart");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        call.getClass();
        domainName.getClass();
        logEvent("dnsStart");
    }

    /**
     * The resolved addresses are only null-checked; they do not appear in the log.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        call.getClass();
        domainName.getClass();
        inetAddressList.getClass();
        logEvent("dnsEnd");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        call.getClass();
        inetSocketAddress.getClass();
        proxy.getClass();
        logEvent("connectStart");
    }

    /**
     * protocol is not null-checked, as OkHttp may pass null here.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        call.getClass();
        inetSocketAddress.getClass();
        proxy.getClass();
        logEvent("connectEnd");
    }

    /**
     * Logged like the other stages; the exception is only checked for null, not logged.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        call.getClass();
        inetSocketAddress.getClass();
        proxy.getClass();
        ioe.getClass();
        logEvent("connectFailed");
    }

    @Override
    public void secureConnectStart(Call call) {
        call.getClass();
        logEvent("");
    }

    /**
     * The handshake argument is neither checked nor logged.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        call.getClass();
        logEvent("secureConnectEnd");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        call.getClass();
        connection.getClass();
        logEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        call.getClass();
        connection.getClass();
        logEvent("connectionReleased");
    }

    @Override
    public void requestHeadersStart(Call call) {
        call.getClass();
        logEvent("requestHeadersStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        call.getClass();
        request.getClass();
        logEvent("requestHeadersEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        call.getClass();
        logEvent("requestBodyStart");
    }

    /**
     * byteCount is not part of the log line; only the timing is recorded.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        call.getClass();
        logEvent("requestBodyEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        call.getClass();
        logEvent("responseHeadersStart");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        call.getClass();
        response.getClass();
        logEvent("responseHeadersEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        call.getClass();
        logEvent("responseBodyStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        call.getClass();
        logEvent("responseBodyEnd");
    }

    /**
     * callEnd and callFailed both end a call, but neither resets callStartNanos; only the next
     * callStart starts a new measurement.
     */
    @Override
    public void callEnd(Call call) {
        call.getClass();
        logEvent("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        call.getClass();
        ioe.getClass();
        logEvent("callFailed");
    }
}
