/*
 * Static Android helpers for activities and fragments. They read package info through the overload
 * that matches the running SDK, switch the window's keep-screen-on flag, and register or fire back
 * presses through an activity's OnBackPressedDispatcher. They also run a callback with a
 * fragment's host activity. Each helper calls getClass() on its object arguments first, so a null
 * argument throws before any platform call is made.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ActivityUtils {

    /**
     * From SDK 33 the flags are wrapped with PackageInfoFlags.of and passed to the newer overload;
     * below 33 the plain int goes to the older overload. A missing package reaches the caller as
     * NameNotFoundException.
     */
    public static final PackageInfo getPackageInfoCompat(PackageManager packageManager, String str, int i) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo;
        PackageInfo packageInfo2;
        packageManager.getClass();
        str.getClass();
        if (Build.VERSION.SDK_INT >= 33) {
            packageInfo2 = packageManager.getPackageInfo(str, PackageManager.PackageInfoFlags.of(i));
            packageInfo2.getClass();
            return packageInfo2;
        }
        packageInfo = packageManager.getPackageInfo(str, i);
        packageInfo.getClass();
        return packageInfo;
    }

    /**
     * A true value adds FLAG_KEEP_SCREEN_ON to the activity's window, and a false value removes
     * it.
     */
    public static final void setKeepScreenOn(AppCompatActivity appCompatActivity, boolean z) {
        appCompatActivity.getClass();
        if (z) {
            // Clearing FLAG_KEEP_SCREEN_ON lets the screen time out again.
            appCompatActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        if (!z) {
            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        Unreachable.fail();
    }

    public static final void addBackPressHandler(ComponentActivity componentActivity, Function0 function0) {
        componentActivity.getClass();
        function0.getClass();
        // The callback is created enabled and bound to the activity as its LifecycleOwner, so the
        // dispatcher removes it when the activity is destroyed. While it is registered, back
        // presses run function0 in place of the default back behavior.
        componentActivity.getOnBackPressedDispatcher().addCallback(componentActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                function0.invoke();
            }
        });
    }

    public static final void triggerBackPress(ComponentActivity componentActivity) {
        componentActivity.getClass();
        // Sending the press through the dispatcher means a handler added with addBackPressHandler
        // runs before any default back handling.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public static final void runWithActivity(Fragment fragment, Function1 function1) {
        fragment.getClass();
        function1.getClass();
        // requireActivity throws IllegalStateException when the fragment is not attached, so only
        // call this while the fragment is attached to an activity.
        FragmentActivity requireActivity = fragment.requireActivity();
        requireActivity.getClass();
        function1.invoke(requireActivity);
    }
}
