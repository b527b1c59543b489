/*
 * Fetches a remote image over OkHttp and hands its body stream to the fetcher callback. loadData
 * builds a request from the model's URL and headers, stores the callback, and enqueues the call
 * with this object as its OkHttp Callback. onResponse or onFailure then reports the outcome.
 * cancel stops the call in flight, and cleanup closes the stream and body and drops the callback.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements ImageFetcher, Callback {
    public final Call.Factory callFactory;
    public final RemoteImageRequest requestModel;
    public ImageFetcher.FetcherCallback callback;
    /**
     * Volatile so that cancel, if called on another thread, sees the call set by loadData.
     */
    public volatile Call call;
    /**
     * Kept even for failed responses so that cleanup can close it.
     */
    public ResponseBody responseBody;
    public InputStream stream;

    public OkHttpFetcher(Call.Factory factory, RemoteImageRequest requestModel) {
        this.callFactory = factory;
        this.requestModel = requestModel;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // An IOException from closing the stream is ignored, so the body is still closed and the
        // callback still cleared.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException e) {
        }
        if (this.responseBody != null) {
            this.responseBody.close();
        }
        this.callback = null;
    }

    @Override
    public void cancel() {
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void loadData(RequestContext2 requestContext, ImageFetcher.FetcherCallback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(this.requestModel.toUrl());
        // addHeader keeps repeated header names instead of replacing the earlier values.
        for (Map.Entry entry : (Set<Map.Entry>) this.requestModel.getHeaders().entrySet()) {
            requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        Request request = requestBuilder.build();
        // The callback is stored before enqueue because the OkHttp result callbacks read it.
        this.callback = callback;
        Call newCall = this.callFactory.newCall(request);
        this.call = newCall;
        newCall.enqueue(this);
    }

    @Override
    public DataSource3 getDataSource() {
        return DataSource3.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", exception);
        }
        this.callback.onLoadFailed(exception);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        this.responseBody = body;
        if (response.isSuccessful()) {
            // contentLength is -1 when unknown; it reaches StreamUtils2.obtain as is.
            long contentLength = ((ResponseBody) ArgumentChecks2.checkNotNull(body)).contentLength();
            InputStream inputStream = StreamUtils2.obtain(this.responseBody.byteStream(), contentLength);
            this.stream = inputStream;
            this.callback.onDataReady(inputStream);
            return;
        }
        // A response outside 2xx is reported as an HttpException2 built from the status message
        // and code.
        this.callback.onLoadFailed(new HttpException2(response.message(), response.code()));
    }
}
