/*
 * Passes its input through unchanged and, as a side effect, activates monitoring on the stored
 * FlagController whenever the cuiMonitoringV2Enabled flag reads true at the moment apply runs.
 */
package unnamed;

public final class FlagGateInterceptor implements Acceptor {

    public FlagGateInterceptor(FlagController flagController) {
        this.controller = flagController;
    }

    @Override
    public final Object apply(Object obj) {
        Object flagType = CuiMonitoringFlags.cuiMonitoringV2Enabled.getFlagType();
        // The value is cast and unboxed directly, so a null or non-Boolean flag value throws here.
        if (((Boolean) flagType).booleanValue()) {
            this.controller.activateMonitoring();
        }
        return obj;
    }

    public final FlagController controller;
}
