/*
 * Derives a display name for the device from the build manufacturer and model, and classifies the
 * device as Fire TV or plain Android from a boolean resource. The public getters only delegate to
 * buildDeviceName and resolveDeviceType.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;
import kotlin.text.StringsKt;

public abstract class DeviceInfo6 {
    public static final String getDeviceName() {
        return buildDeviceName();
    }

    public static final DeviceType getDeviceType(Resources resources) {
        return resolveDeviceType(resources);
    }

    public static final String buildDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is prepended only when the model does not start with it.
        if (!StringsKt.startsWith(model, manufacturer, false)) {
            // The prefix check is case-sensitive, so manufacturer "maker" with model "Maker M1"
            // becomes "maker Maker M1" before capitalisation.
            model = manufacturer + " " + model;
        }
        // An empty name is returned as is, because substring(0, 1) below would throw on it.
        if (!(model.length() > 0)) {
            return model;
        }
        StringBuilder sb = new StringBuilder();
        String substring = model.substring(0, 1);
        // Only the first character is uppercased, with Locale.ROOT so the result does not depend
        // on the device locale; "maker m1" becomes "Maker m1".
        String upperCase = substring.toUpperCase(Locale.ROOT);
        sb.append(upperCase);
        String substring2 = model.substring(1);
        sb.append(substring2);
        return sb.toString();
    }

    public static final DeviceType resolveDeviceType(Resources resources) {
        if (resources.getBoolean(DeviceFlags.is_fire_tv)) {
            return DeviceType.FIRE_TV;
        }
        return DeviceType.ANDROID;
    }
}
