/*
 * Immutable snapshot of device facts: app name, SDK level, OS release, tablet flag, screen
 * dimensions and device type. The Resources constructor gathers these from Build, DeviceInfo6 and
 * DisplayUtil, while the full constructor accepts the values directly.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;

public final class DeviceInfo4 {
    public final DeviceType layoutInfo;
    public final boolean isTablet;
    public final ScreenDimens screenMetrics;
    public final String appName;
    public final int sdkVersion;
    public final String osRelease;

    public DeviceInfo4(String appName, int sdkVersion, String osRelease, boolean isTablet, ScreenDimens screenMetrics, DeviceType layoutInfo) {
        this.appName = appName;
        this.sdkVersion = sdkVersion;
        this.osRelease = osRelease;
        this.isTablet = isTablet;
        this.screenMetrics = screenMetrics;
        this.layoutInfo = layoutInfo;
    }

    public DeviceInfo4(Resources resources) {
        // The tablet flag comes from the boolean resource ResIds.tablet, so it follows the
        // resource qualifiers of the current configuration.
        this(DeviceInfo6.getDeviceName(), Build.VERSION.SDK_INT, Build.VERSION.RELEASE, resources.getBoolean(ResIds.tablet), DisplayUtil.getScreenDimens(resources), DeviceInfo6.getDeviceType(resources));
    }

    public final String getOsRelease() {
        return this.osRelease;
    }

    public final boolean isTabletDevice() {
        return this.isTablet;
    }
}
