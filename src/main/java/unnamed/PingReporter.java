/*
 * Sends pings for ids on the given executor, so callers do not wait for the ping itself. When the
 * service instance is enabled and the monitoring flag is on, each ping is wrapped in a trace whose
 * success is the ping result. The trace is either recorded directly or added to the caller's
 * collector, which is then finished. Otherwise the ping runs without tracing.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

public final class PingReporter {
   public final Context context;
   public final Executor executor;
   public final Pinger pinger;
   public final ServiceInstance recorder;

   public PingReporter(Context context, Executor executor, Pinger pinger, ServiceInstance recorder) {
      super();
      this.context = context;
      this.executor = executor;
      this.pinger = pinger;
      this.recorder = recorder;
   }

   public final void sendPing(String guid, TraceCollector tracingBuilder) {
      if (ServiceInstance.isEnabled() && (Boolean) CuiMonitoringFlags.cuiMonitoringV3Enabled.get()) {
         this.executor.execute(() -> {
            PingTrace trace = TraceFactory.create(this.context, TraceName.CUI_NAME_PING);
            trace.start();
            trace.setSuccess(this.pinger.ping(guid));
            if (tracingBuilder == null) {
               this.recorder.record(trace.build());
               return;
            }
            tracingBuilder.add(trace);
            tracingBuilder.finish();
         });
         return;
      }
      this.executor.execute(() -> this.pinger.ping(guid));
   }

   /**
    * No collector is passed here, so each id's trace is recorded on its own.
    */
   public final void sendPings(List guids) {
      for (String guid : (List<String>) guids) {
         sendPing(guid, null);
      }
   }
}
