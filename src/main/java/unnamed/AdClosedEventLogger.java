/*
 * Builds and sends one analytics event when an app open ad closes. The event is tagged with the ad
 * unit's request context, the show time and a short code for the close reason.
 */
package unnamed;

public final class AdClosedEventLogger {
    public final SignalListener adConfig;
    public final AdEventReporter eventLogger;

    public AdClosedEventLogger(AdEventReporter reporter, SignalListener signalListener) {
        this.eventLogger = reporter;
        this.adConfig = signalListener;
    }

    public final void logAdClosed(long showTime, int reason) {
        AdEvent event = this.eventLogger.newEvent();
        event.setRequestContext(this.adConfig.adUnit.requestContext);
        event.put("action", "ad_closed");
        event.put("show_time", String.valueOf(showTime));
        event.put("ad_format", "app_open_ad");
        // Reason 1 maps to h, 2 to bb, 3 to cc, 4 to cb and 5 to ac; any other value, including 0
        // or a negative number, becomes u.
        event.put("acr", reason != 1 ? reason != 2 ? reason != 3 ? reason != 4 ? reason != 5 ? "u" : "ac" : "cb" : "cc" : "bb" : "h");
        event.log();
    }
}
