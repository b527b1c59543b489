/*
 * Collects timing values for a view. It calls a reflectively resolved static method with the view,
 * the display metrics and two flag values, then parses the string it returns. The parsed values go
 * into a timing message stored on the inherited result builder. Nothing happens when the view is
 * null.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewMetricsTask extends BaseReflectiveCall {

    public final View view;

    public ViewMetricsTask(ModuleContext moduleContext, String str, String str2, ActionSpec actionSpec, int i, int i2, View view) {
        super(moduleContext,
                "fHaUCxrr3fcbpdQPVJw6OSoHeHoizr6wmxmAsnLvDUhuNG2u8ebKX4VPxAoXSx4W", "K/amQZCZlG9RVK3GK+y0EV4AD+a9N6AZ6A8VQip3wRB=",
                actionSpec, i, 57);
        this.view = view;
    }

    @Override // unnamed.BaseReflectiveCall
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        if (this.view != null) {
            // Both flags are read once, so the same values feed the invoked method and the choice
            // of fields set below.
            Boolean smartSignalsEnabled = (Boolean) Flags.reader().get(FlagDefinitions.smartSignalsFlag);
            Boolean adSignals3Enabled = (Boolean) Flags.reader().get(FlagDefinitions.adSignals3Flag);
            DisplayMetrics dm = this.moduleContext.getContext().getResources().getDisplayMetrics();
            Method method = this.method;
            // The resolved static method encodes the view and its display metrics into a string
            String metrics = (String) method.invoke(null, view, dm, smartSignalsEnabled, adSignals3Enabled);
            ParsedLongMap parsed = new ParsedLongMap(metrics);
            TimingBuilder builder = TimingMessage.newBuilder();
            builder.setOffsetMicros(parsed.offset);
            builder.setLatencyMicros(parsed.latency);
            builder.setJitterMicros(parsed.jitter);
            // Offset, latency and jitter are always copied. Timestamp is copied only when the
            // adSignals3 flag is on, and delay only when the smart-signals flag is on.
            if (adSignals3Enabled) {
                builder.setTimestampMicros(parsed.timestamp);
            }
            if (smartSignalsEnabled) {
                builder.setDelayMicros(parsed.delay);
            }
            resultBuilder.setTimingInfo((TimingMessage) builder.build());
        }
    }
}
