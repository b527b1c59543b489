/*
 * Runs a function on the Android main thread. If the caller is already there, it runs at once;
 * otherwise it is posted to a main-looper Handler and runs later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public abstract class MainThreadRunner {
    public static void runNow(Function0 function0) {
        function0.invoke();
    }

    public static final void runOnMainThread(Function0 function0) {
        if (ObjectEquality.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            function0.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> runNow(function0));
        }
    }
}
