/*
 * Sends crash reports for the host module through a shared static event logger. The constructor
 * hands a ReporterInitRunnable to the host's executor and returns without waiting for it. report
 * blocks on the static latch until some code opens it. It then builds a CrashEvent from the
 * package name, time, message and stack trace, and logs its bytes under a category. nextRandomInt
 * returns a random int and creates a shared Random only if ThreadLocalRandom throws.
 */
package unnamed;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class CrashReporter2 {
    /**
     * Shared by all instances. Until something calls open() on it, every report call blocks.
     */
    public static final ConditionVariable latch = new ConditionVariable();
    /**
     * While this is null, report builds and logs nothing.
     */
    public static volatile EventLogger reporter = null;
    public final ModuleContext host;
    /**
     * A boxed Boolean. If report runs while this is null, unboxing throws, and the catch turns the
     * call into a no-op.
     */
    public volatile Boolean enabled;
    public static volatile Random fallbackRandom = null;

    public CrashReporter2(ModuleContext host) {
        this.host = host;
        // The runnable receives this object, so it can reach the host and the instance fields.
        host.getExecutor().execute(new ReporterInitRunnable(this));
    }

    public static ConditionVariable getLatch() {
        return latch;
    }

    public static ModuleContext getHost(CrashReporter2 crashReporter) {
        return crashReporter.host;
    }

    // Falls back to a lazily created shared Random when ThreadLocalRandom fails.
    public static final int nextRandomInt() {
        try {
            return ThreadLocalRandom.current().nextInt();
        } catch (RuntimeException e) {
            // Double-checked locking. The volatile field plus the second check inside the lock
            // mean only one Random is created, even under contention.
            if (fallbackRandom == null) {
                synchronized (CrashReporter2.class) {
                    if (fallbackRandom == null) {
                        fallbackRandom = new Random();
                    }
                }
            }

            return fallbackRandom.nextInt();
        }
    }

    public final void report(
            int category, int reportId, long timestampMillis, String optMessage, Exception optException) {
        try {
            // Waits without a timeout, so a latch that is never opened stalls the calling thread.
            latch.block();
            if (this.enabled && reporter != null) {
                ClientConfigBuilder crashBuilder = CrashEvent.newBuilder();
                crashBuilder.setName(this.host.context.getPackageName());
                crashBuilder.setTimestampMillis(timestampMillis);
                if (optMessage != null) {
                    crashBuilder.setTitle(optMessage);
                }

                if (optException != null) {
                    // printStackTrace writes into the StringWriter, and toString then yields the
                    // full trace text for the source field.
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    optException.printStackTrace(printWriter);
                    crashBuilder.setSource(writer.toString());
                    crashBuilder.setLabel(optException.getClass().getName());
                }

                CrashEvent crashData = (CrashEvent) crashBuilder.build();
                LogEvent crashReportBuilder = reporter.newEvent(crashData.toByteArray());
                crashReportBuilder.setCategory(category);
                // -1 means no report id, and the logged event then carries none.
                if (reportId != -1) {
                    crashReportBuilder.setReportId(reportId);
                }

                crashReportBuilder.log();
            }
        } catch (Exception ignored) {
            // Reporting failures are deliberately ignored.
        }
    }
}
