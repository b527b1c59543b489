/*
 * Stores an npa decision and its timestamp in prefs, with two flags read from the current
 * ConfigStore deciding whether the input is ignored, stored as given, or replaced.
 */
package unnamed;

public final class NpaDecisionHandler {

    public final ClockSource2 adContext;

    public final ClientHolder prefs;

    public final ConsentListener listener;

    public NpaDecisionHandler(final ClockSource2 adContext, final ClientHolder prefs, final ConsentListener listener)
    {
        super();
        this.adContext = adContext;
        this.prefs = prefs;
        this.listener = listener;
    }

    /**
     * Cases in order: with the ignore flag set nothing is written; a timestamp before the stored
     * last decision time is logged and dropped; with the consent flag off the decision is stored
     * as -1 whatever was passed; otherwise it is stored as given. Example: last time 1000 and
     * timestamp 900 gives -100 and is ignored, while 1000 gives 0 and is accepted.
     */
    public final void applyConsent(final int decision, final long timestamp)
    {
        if ((Boolean) ConfigStore.getCurrent().read(Flags2.NPA_IGNORE_FLAG)) {
        } else if (timestamp - this.prefs.getLastDecisionTime() < 0L) {
            AdsLog.logVerbose("Receiving npa decision in the past, ignoring.");
        } else if (!(Boolean) ConfigStore.getCurrent().read(Flags2.NPA_CONSENT_FLAG)) {
            this.prefs.setDecision(-1);
            this.prefs.setTimestamp(timestamp);
        } else {
            this.prefs.setDecision(decision);
            this.prefs.setTimestamp(timestamp);
        }
    }
}
