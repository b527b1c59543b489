/*
 * Records how an adapter load ended once its future completes. Both callbacks measure elapsed time
 * from the owner's clock, then, while holding the owner's lock, report the result, store an
 * AdapterResult keyed by ad unit, and tell the owner's load listener whether the adapter loaded or
 * failed. On failure the throwable's type picks a numeric result code, and mapped error details
 * may be recorded and forwarded.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class TimedLoadCallback implements FutureCallback {
    public final long startTimeMillis;
    public final Identity2 requestInfo;
    public final AdCallback adUnit;
    public final String adapterName;
    public final SignalsFactory signalsFactory;
    public final SignalListener listener;
    public final EventSink3 owner;

    public TimedLoadCallback(EventSink3 eventSink3, long startTimeMillis, Identity2 requestInfo, AdCallback adUnit, String adapterName, SignalsFactory signalsFactory, SignalListener listener) {
        this.startTimeMillis = startTimeMillis;
        this.requestInfo = requestInfo;
        this.adUnit = adUnit;
        this.adapterName = adapterName;
        this.signalsFactory = signalsFactory;
        this.listener = listener;
        this.owner = eventSink3;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // The duration subtracts the start from elapsedRealtime, so startTimeMillis must come from
        // the same clock.
        long duration = EventSink3.getClock(this.owner).elapsedRealtime() - this.startTimeMillis;
        // Code 6 stays when no case below matches; success is reported as 0 in onSuccess.
        int i = 6;
        Integer detailedErrorCode = null;
        ConfigHolder4 configHolder4 = null;
        if (throwable instanceof TimeoutException) {
            i = 2;
        } else if (throwable instanceof MediationAdapterInstantiationException) {
            i = 3;
        } else if (throwable instanceof CancellationException) {
            i = 4;
        } else if (throwable instanceof AdShowException) {
            i = 5;
        } else if (throwable instanceof BaseItem) {
            ItemConfig configuration = ErrorMapper.fromThrowable(throwable);
            // Inside this branch only a mapped code of 3 turns into 1; every other code stays 6.
            i = configuration.code == 3 ? 1 : 6;
            // The detailed code is filled only when the flag is on and the throwable is a
            // ConfigHolder4 carrying a config.
            if (((Boolean) FlagStore.getInstance().getValue(Flags.REPORT_ERROR_CODE)).booleanValue()) {
                ItemConfig errorConfig = throwable instanceof ConfigHolder4 ? ((ConfigHolder4) throwable).getConfig() : null;
                if (errorConfig != null) {
                    detailedErrorCode = errorConfig.code;
                }
            }
        }
        // Locking on the owner keeps reporting and the shared results map consistent with
        // onSuccess and any other code that locks the same owner.
        synchronized (this.owner) {
            if (EventSink3.isReportingEnabled(this.owner)) {
                EventSink3.getReporter(this.owner).recordResult(this.requestInfo, this.adUnit, i, throwable instanceof ConfigHolder4 ? (ConfigHolder4) throwable : configHolder4, duration);
            }
            if (((Boolean) FlagStore.getInstance().getValue(Flags.SEND_PINGS)).booleanValue()) {
                EventSink3.getPingSender(this.owner).sendPings(this.signalsFactory.buildPings(this.listener, this.adUnit, this.adUnit.pingUrls));
            }
            // Once the owner is finished, reporting and pings still happen, but no result is
            // stored and the listener hears nothing.
            if (EventSink3.isFinished(this.owner)) {
                return;
            }
            EventSink3.getResults(this.owner).put(this.adUnit, new AdapterResult(this.adapterName, this.adUnit.adapterInfo, i, duration, detailedErrorCode));
            ItemConfig configuration = ErrorMapper.fromThrowable(throwable);
            // Codes 3 and 0 whose cause comes from another domain are rewrapped with code 13
            // before reaching the listener.
            if (configuration.code == 3 || configuration.code == 0) {
                // A cause from outside the ads SDK is reported as a wrapped error
                if (configuration.cause != null && !configuration.cause.domain.equals("com.google.android.gms.ads")) {
                    configuration = ErrorMapper.fromThrowable(new ConfigHolder4(13, configuration.cause));
                }
            }
            EventSink3.getLoadListener(this.owner).onAdapterFailed(this.adUnit, duration, configuration);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        long duration = EventSink3.getClock(this.owner).elapsedRealtime() - this.startTimeMillis;
        synchronized (this.owner) {
            if (EventSink3.isReportingEnabled(this.owner)) {
                EventSink3.getReporter(this.owner).recordResult(this.requestInfo, this.adUnit, 0, null, duration);
            }
            // Nothing is stored or signalled after the owner is finished.
            if (!EventSink3.isFinished(this.owner)) {
                // An existing entry only gets its latency updated, keeping its earlier name, code
                // and error detail.
                if (EventSink3.hasResult(this.owner, this.adUnit)) {
                    ((AdapterResult) EventSink3.getResults(this.owner).get(this.adUnit)).latencyMillis = duration;
                } else {
                    EventSink3.getResults(this.owner).put(this.adUnit, new AdapterResult(this.adapterName, this.adUnit.adapterInfo, 0, duration, null));
                }
                EventSink3.getLoadListener(this.owner).onAdapterLoaded(this.adUnit, duration, null);
            }
        }
    }
}
