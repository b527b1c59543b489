/*
 * Supplies the device's Android API level through a shared SdkVersion instance kept in Holder.
 */
package unnamed;

import android.os.Build;

public interface SdkVersion {
    Holder holder = Holder.holder;

    int getVersion();

    public final class Holder {
        public static final Holder holder = new Holder();
        public static final SdkVersion current = new SdkVersion() {
            // SDK_INT is read once, when Holder initializes, and getVersion returns that stored
            // value.
            public final int sdkVersion = Build.VERSION.SDK_INT;

            @Override
            public int getVersion() {
                return this.sdkVersion;
            }
        };

        public final SdkVersion getCurrent() {
            return current;
        }
    }
}
