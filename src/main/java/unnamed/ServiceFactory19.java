/*
 * Chooses, for each CUI name, between a RequestInfoBuilder bound to the context and name, and a
 * NoOpLogBuilder. create checks a global enable switch first, then the monitoring flag for the
 * name's group. createConfigured wraps create and, only for a RequestInfoBuilder, calls begin and
 * fills in format, orientation and an optional detail.
 */
package unnamed;

import android.content.Context;

public abstract class ServiceFactory19 {
    public static FlagController create(Context context, CuiName cuiName) {
        if (ServiceInstance.isEnabled()) {
            CuiName unknown = CuiName.CUI_NAME_UNKNOWN;
            boolean enabled;
            // Each group of CUI names is gated by its own monitoring flag.
            switch (cuiName.ordinal()) {
                // Cases match enum ordinals, so reordering the CuiName constants changes which
                // flag gates each name.
                case 4:
                case 5:
                    enabled = ((Boolean) CuiMonitoringFlags.cuiMonitoringV2Enabled.get()).booleanValue();
                    break;
                case 6:
                case 18:
                case 20:
                case 23:
                case 31:
                case 32:
                    enabled = ((Boolean) CuiMonitoringFlags.cuiMonitoringV3Enabled.get()).booleanValue();
                    break;
                case 39:
                case 40:
                    enabled = ((Boolean) CuiMonitoringFlags.cuiMonitoringEnabled.get()).booleanValue();
                    break;
                case 13:
                    enabled = ((Boolean) CuiMonitoringFlags.cuiMonitoringV4Enabled.get()).booleanValue();
                    break;
                case 14:
                case 15:
                case 16:
                    enabled = ((Boolean) CuiMonitoringFlags.cuiMonitoringV2Enabled.get()).booleanValue();
                    break;
                // Any name outside the listed ordinals gets a NoOpLogBuilder, even when monitoring
                // is enabled.
                default:
                    return new NoOpLogBuilder();
            }
            // For example, ordinal 13 with cuiMonitoringV4Enabled true yields a
            // RequestInfoBuilder. With the flag false, it falls through to the NoOpLogBuilder
            // below.
            if (enabled) {
                return new RequestInfoBuilder(context, cuiName);
            }
        }
        return new NoOpLogBuilder();
    }

    public static FlagController createConfigured(Context context, CuiName cuiName, CuiFormat format, AdEventData adEventData) {
        FlagController create = create(context, cuiName);
        // The instanceof check skips configuration for a NoOpLogBuilder, which is returned
        // untouched.
        if (create instanceof RequestInfoBuilder) {
            create.begin();
            create.setFormat(format);
            create.setOrientation(OrientationMapper.map(adEventData.orientation));
            // Detail is set only when StringUtils.hasText accepts it.
            if (StringUtils.hasText(adEventData.detail)) {
                create.setDetail(adEventData.detail);
            }
        }
        return create;
    }
}
