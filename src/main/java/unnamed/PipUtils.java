package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

public abstract class PipUtils {
    public static boolean enterPipModeWithParams(Function0 pipParams, Activity activity) {
        // A null supplier, or a supplier returning null, falls back to default parameters.
        PictureInPictureParams params = pipParams != null
                ? (PictureInPictureParams) pipParams.invoke()
                : null;
        if (params == null) {
            params = new PictureInPictureParams.Builder().build();
        }

        return activity.enterPictureInPictureMode(params);
    }


    public static final boolean enterPipMode(Activity activity, Function0 pipParams) {
        activity.getClass();
        // Entry is attempted only when PiP is supported. Otherwise, or on any exception, the
        // result is false.
        return runInPipScope(activity, () -> PipUtils.enterPipModeWithParams(pipParams, activity));
    }

    // Default-argument form: bit 0 of mask means pipParams was omitted.
    public static boolean enterPipMode$default(Activity activity, Function0 pipParams, int mask, Object paramsHolder) {
        if ((mask & 1) != 0) {
            pipParams = null;
        }
        return enterPipMode(activity, pipParams);
    }

    /**
     * Simple wrapper around {@link Activity#isInPictureInPictureMode()}.
     *
     * @param activity The activity to check whether it's currently in PiP mode
     */
    public static final boolean isInPipMode(Activity activity) {
        activity.getClass();
        return activity.isInPictureInPictureMode();
    }


    /**
     * Checks whether pip is allowed for the given appOps manager and package name.
     *
     * @param appOpsManager The AppOpsManager from the context being checked
     * @param packageName   The Context's applications package name
     */
    public static final boolean isPipAllowedForApp(
            AppOpsManager appOpsManager,
            String packageName
    ) {
        // getClass() throws NullPointerException for a null argument before any work is done.
        appOpsManager.getClass();
        packageName.getClass();
        Object resultBox;
        int value;
        try {
            Result.Companion boxFactory = Result.companion;
            // Checked for the calling process's uid paired with the given package name.
            value = appOpsManager.checkOpNoThrow(
                    "android:picture_in_picture",
                    android.os.Process.myUid(),
                    packageName
            );
            // Only MODE_ALLOWED counts. Any other mode gives false.
            boolean v = value == AppOpsManager.MODE_ALLOWED;
            resultBox = Result.success(v);
        } catch (Throwable th) {
            Result.Companion boxFactory = Result.companion;
            // The failure is stored inside the box, so exceptionOrNull below finds it.
            resultBox = Result.success(Failures.createFailure(th));
        }

        Throwable exception = Result.exceptionOrNull(resultBox);
        if (exception != null) {
            LoggerHolder.logger
                    .getLogger()
                    .error(exception, "Error on try to check if PiP mode is enabled");
            // Any Throwable is logged and turned into false; this method never throws from the op
            // check.
            resultBox = Boolean.FALSE;
        }

        return (Boolean) resultBox;
    }


    /**
     * @param context The context being checked
     * @return Whether PiP is allowed for the app and supported by the device
     */
    public static final boolean isPipSupported(Context context) {
        context.getClass();
        boolean result;
        AppOpsManager appOps = ContextUtils.getAppOpsManager(context);

        // Without an AppOpsManager the result is false and the system feature is not queried.
        if (appOps != null) {
            String packageName = context.getPackageName();
            packageName.getClass();
            result = PipUtils.isPipAllowedForApp(appOps, packageName);
        } else result = false;
        // Both the app op and the device feature must allow PiP. The feature check runs only if
        // the app op passed.
        return result && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }


    /**
     * Performs a given block call if the device supports PiP
     *
     * @param context The activity being checked
     * @param block   The work to do if PiP is supported
     */
    public static final boolean runInPipScope(
            Activity context,
            Function0<Boolean> block
    ) {
        context.getClass();
        block.getClass();
        Object resultBox;
        Object value;
        try {
            Result.Companion boxFactory = Result.companion;
            // The block runs only when PiP is supported. Exceptions from the support check or the
            // block end up as false after logging.
            value = PipUtils.isPipSupported(context)
                    ? block.invoke()
                    : false;
            resultBox = Result.success(value);
        } catch (Throwable th) {
            Result.Companion boxFactory = Result.companion;
            resultBox = Result.success(Failures.createFailure(th));
        }
        Throwable exception = Result.exceptionOrNull(resultBox);
        if (exception != null) {
            LoggerHolder.logger
                    .getLogger()
                    .error(exception, "Error running in PiP Scope");
            resultBox = Boolean.FALSE;
        }
        // The cast assumes the block returned a Boolean.
        return (Boolean) resultBox;
    }

}
