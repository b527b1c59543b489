package unnamed;

import android.os.IInterface;

// Methods: void onRecord(ImageSpec spec, String key, String value, boolean added), void onTimestamp(String key, long value), void onPayload(String key, byte[] data), void onTimedEvent(String key, long ts, int delta), void onStatus(int type), void onCallbackData(PlaybackParams data), void onProgress(int progress), void onError(int code), void onMetric(String key, double value, boolean isGauge), void onRetry(int retry), void onClose(int code), void onResult(int code), void onPair(String key, String delta), void onResponse(RequestPayload content), void onCode(int code)
public interface ClientService extends IInterface {
    /**
     * This is a binder interface and every method returns void, so no call hands a result back.
     */
    void onCallbackData(PlaybackParams playbackParams);

    void onClose(int i);

    void onCode(int i);

    void onError(int i);

    void onMetric(String str, double d, boolean z);

    void onPair(String str, String str2);

    void onPayload(String str, byte[] bArr);

    void onProgress(int i);

    /**
     * Per the listed signature, the boolean tells whether the record was added.
     */
    void onRecord(ImageSpec imageSpec, String str, String str2, boolean z);

    void onResponse(RequestPayload requestPayload);

    void onResult(int i);

    void onRetry(int i);

    void onStatus(int i);

    /**
     * Timed events carry a timestamp and an int delta alongside the key.
     */
    void onTimedEvent(String str, long j, int i);

    void onTimestamp(String str, long j);
}
