/*
 * Builds FlowTrack instances after null-checking every argument. A second variant fills in the
 * report channel from a bit mask.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FlowTrackFactory {
    public static FlowTrack createFlowTrack$default(SdkCore sdkCore, LogEventHandler logHandler, ReportChannel reportChannel, Function1 suffix, int mask, Object marker) {
        ReportChannel reportChannel2 = reportChannel;
        // Bit 4 marks the third argument as omitted. With mask 4, ReportChannel.DEFAULT is used
        // whatever was passed; with mask 0, the given channel is kept. Other bits and marker are
        // not read.
        if ((mask & 4) != 0) {
            reportChannel2 = ReportChannel.DEFAULT;
        }
        return createFlowTrack(sdkCore, logHandler, reportChannel2, suffix);
    }

    public static final FlowTrack createFlowTrack(SdkCore sdkCore, LogEventHandler logHandler, ReportChannel reportChannel, Function1 suffix) {
        Intrinsics.checkNotNullParameter(sdkCore, "sdkCore");
        Intrinsics.checkNotNullParameter(logHandler, "logHandler");
        Intrinsics.checkNotNullParameter(reportChannel, "reportChannel");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        return new FlowTrack(sdkCore, logHandler, reportChannel, suffix);
    }
}
