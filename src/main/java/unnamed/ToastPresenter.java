/*
 * Shows toast messages with the held Application as the Toast context.
 */
package unnamed;

import android.app.Application;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ToastPresenter {
    public final Application application;

    public ToastPresenter(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * Kotlin default-argument bridge: when mask bit 2 is set, duration becomes 1, which is
     * Toast.LENGTH_LONG in the Android API. marker is ignored.
     */
    public static void showToast$default(ToastPresenter presenter, String message, int duration, int mask, Object marker) {
        presenter.showToast(message, (mask & 2) != 0 ? 1 : duration);
    }

    public final void showToast(@NotNull String message, int duration) {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(application, message, duration).show();
    }
}
