package unnamed;

import android.content.Context;

/**
 * Reads the device's resource values (integers and dimensions, which can differ by configuration).
 */
public final class DeviceInput {
    public final Context context;

    public DeviceInput(Context context) {
        this.context = context;
    }

    public final int getInteger(int resId) {
        return context.getResources().getInteger(resId);
    }

    public final int getDimensionPixelSize(int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
