/*
 * Periodically fetches a nonce string from the signal client, with a two-hour period passed to the
 * base loader. Each fetch sends request extras naming the token requester type and waits up to
 * five seconds. Every unsuccessful outcome is reported to telemetry with its own event code.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.ads.interactivemedia.pal.utils.Duration;
import com.google.ads.interactivemedia.pal.zzaq;
import com.google.ads.interactivemedia.pal.zzu;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SignalNonceGenerator extends PeriodicNonceLoader {

    public final Bundle requestExtras;

    public final SignalClient signalClient;

    public final zzu telemetry;

    public SignalNonceGenerator(Handler handler, ExecutorService executorService, Context context, zzu zzuVar, zzaq zzaqVar) {
        super(handler, executorService, Duration.standardHours(2L));
        Bundle bundle = new Bundle();
        // The extras nest the requester type header inside an extra_headers bundle.
        bundle.putString("x-afma-token-requester-type", zzaqVar.toString());
        Bundle bundle2 = new Bundle();
        bundle2.putBundle("extra_headers", bundle);
        this.requestExtras = bundle2;
        this.signalClient = new SignalClientImpl(context);
        this.telemetry = zzuVar;
    }

    @Override
    public final NonceResult generateNonce() {
        try {
            SignalClient signalClient = this.signalClient;
            Bundle bundle = this.requestExtras;
            TaskCall call = TaskCall.builder().setAutoResolve(false).setFeatures(RequestFlags.ADS_ID_FLAG).setCall(new BundleServiceConsumer((SignalClientImpl) signalClient, bundle)).build();
            String str = (String) NonceFutures.await(((SignalClientImpl) signalClient).doRead(call), 5L, TimeUnit.SECONDS);
            // A null or empty answer is reported as code 5 or 6 but is still wrapped with
            // NonceResult.of rather than treated as absent.
            if (str == null) {
                this.telemetry.zzb(5, EventParams.empty());
            } else if (str.isEmpty()) {
                this.telemetry.zzb(6, EventParams.empty());
            }
            return NonceResult.of(str);
        } catch (TimeoutException | InterruptedException unused) {
            // A timeout after five seconds or an interruption reports code 2 and yields an absent
            // result.
            this.telemetry.zzb(2, EventParams.empty());
            return NonceResult.absent();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Signal SDK failures are logged with their error code and reported as code 3 with
            // that code attached; any other cause is code 4.
            if (cause instanceof SignalSdkException) {
                int errorCode = ((SignalSdkException) cause).getErrorCode();
                Log.i("NonceGenerator", "Unable to fetch SignalSdk info: " + errorCode);
                this.telemetry.zzb(3, EventParams.of(com.google.ads.interactivemedia.pal.zzr.SIGNAL_SDK_ERROR_CODE.zza(), String.valueOf(errorCode)));
            } else {
                this.telemetry.zzb(4, EventParams.empty());
            }
            return NonceResult.absent();
        }
    }
}
